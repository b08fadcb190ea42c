/*
 * An interactive tutorial: tapping a rotating button steps the player through hints, moves the
 * astronaut toward the tap and fires a spray, while health slowly drains. show loads textures and
 * sounds from the asset manager, reads the volumes and the inte flag from the "gravity"
 * preferences, and builds the stage. The shared state is contador: the button listener bumps it
 * once per tap, and render, through dibujoPantalla, repositions the button and finger hint from it
 * every frame. After the fifth tap the play button appears and leads on to the menu or the game
 * screen.
 */
package jos.rom.gravity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.TimeUtils;

public class ExplainScreen extends AbstractScreen{
	
    private float musicaVolumen;
	private float sonidoVolumen;
	private Music respirar;
	/**
	 * Target for the astronaut's bottom-left corner, in stage coordinates.
	 */
	private float marcadoX;
	private float marcadoY;
	private Camera camera;
	private Spray spray;
	private Sound spra;
    private boolean gameOn;
    public RepeatAction repeat;
    private Astronauta astronauta;
	private Texture splashTexture,dedo,btnSalir,expli,slow,btnrota,fast,posi;
	private OxigenoActor oxigen;
	private BarraActor barraoxigen;
	private PuntuacionActor puntuacion;
	/**
	 * Timestamp in milliseconds of the last drain tick, compared against in render.
	 */
	private long time;
	private  Image imgbtnrota,imgdedo,imgSalir,splashImage,imgexpli,imgslow,imgfast,imgposi;
	private  ExplicacionActor oxi;
	private String inte;
	private RotateByAction rotate;
	private int contador;
	private Preferences prefes;
	
	public ExplainScreen(Juego game) {
		super(game);
   }
   
	@Override
	public void show() {
		super.show();
		time=TimeUtils.millis();
		gameOn=true;
		contador=0;
		btnSalir=game.assets.manager.get("imagenes/jugar.png");
		btnrota=game.assets.manager.get("imagenes/botonrota.png");
		dedo=game.assets.manager.get("imagenes/dedo3.png");
		expli=game.assets.manager.get("imagenes/expli.png");
		slow=game.assets.manager.get("imagenes/slow.png");
		fast=game.assets.manager.get("imagenes/fast.png");
		posi=game.assets.manager.get("imagenes/position.png");
		splashTexture = game.assets.manager.get("imagenes/fondogravity.png");
		spra=game.assets.manager.get("sonidos/spray2.mp3");
		respirar=game.assets.manager.get("sonidos/respirar.mp3");
		// Looping keeps the breathing track going until the play button stops it.
		respirar.setLooping(true);
         	
		prefes=Gdx.app.getPreferences("gravity");
		// Preferences.getFloat returns 0 for a missing key, so without stored volumes both music
		// and effects are silent.
		musicaVolumen=prefes.getFloat("musica");
		respirar.setVolume(musicaVolumen);
		respirar.play();
		sonidoVolumen=prefes.getFloat("sonido");
		
		rotate=new RotateByAction();
		rotate.setAmount(360f);
		rotate.setDuration(2.5f);
		
		inte=prefes.getString("inte");
		
		repeat=new RepeatAction();
		repeat.setCount(RepeatAction.FOREVER);
		repeat.setAction(rotate);
		
        oxi=new ExplicacionActor(game, "oxi");
        oxi.setPosition(660, 350);
        
		splashTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		// The region is cut to ANCHO by ALTO from the texture's corner and then stretched to fill
		// the image.
		splashImage=new Image(new TextureRegionDrawable(new TextureRegion(splashTexture,ANCHO,ALTO)),Scaling.stretch);
         
        astronauta=new Astronauta(game);
        astronauta.setPosition(336, 176);
        // Set equal to the astronaut's start, so the move action in render has no distance to
        // cover until a tap.
        marcadoX=336;
        marcadoY=176;
		
		oxigen=new OxigenoActor();
		// Five pixels wide, placed just left of x = 0 and spanning the full stage height.
		oxigen.setBounds(-5, 0, 5, stage.getHeight());
		
		barraoxigen=new BarraActor(game,astronauta);
		barraoxigen.setPosition(650, 460);

		puntuacion=new PuntuacionActor(new BitmapFont());
		puntuacion.setPosition(10, 470);
        puntuacion.puntuacion=0;
        
        imgexpli=new Image(expli);
        imgexpli.setBounds(310, 20, 256, 32);
        
        imgslow=new Image(slow);
        imgslow.setBounds(300, 250, 256, 32);
        imgfast=new Image(fast);
        imgfast.setBounds(300, 250, 256, 32);
        
        imgSalir = new Image(btnSalir);
        imgSalir.setBounds(340, 250, 200, 60);
        imgSalir.addListener(new InputListener() {
	        public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
	        	respirar.stop();
	        	// Any value other than "si" takes the second branch, which stores expli as 2
	        	// before starting the game.
	        	if(inte.equals("si")){
	        		game.swarmconnect.interstitial();
	        		game.setScreen(new MenuScreen(game));
	        	}
	        	else{
	        		prefes.putInteger("expli", 2);
	        		prefes.flush();
	        		game.setScreen(new StartGameScreen(game));
	        	}
	            return true;
	        }
        });
        
        
        imgdedo= new Image(dedo);
        imgdedo.setBounds(30, 60, 150, 150);
        
        imgposi=new Image(posi);
        imgposi.setBounds(320, 80, 256, 128);
        
        imgbtnrota=new Image(btnrota);
        imgbtnrota.setBounds(100, 180, 70, 70);
        // Putting the origin at the centre makes the forever-repeating RotateByAction (360 degrees
        // every 2.5 s) spin the button in place.
        imgbtnrota.setOrigin(imgbtnrota.getWidth()/2,imgbtnrota.getHeight()/2);
        imgbtnrota.addAction(repeat);
        imgbtnrota.addListener(new InputListener(){
        	public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
        		// each tap advances the tutorial one step
        		if(contador==0){
        			// Steps 0 to 3 alternate the slow and fast hints. Step 4 removes the button
        			// and finger and shows the position hint and the play button, so no further
        			// taps reach this listener.
        			stage.addActor(imgslow);
        		}
        		else if(contador==1){
        			imgslow.remove();
        			stage.addActor(imgfast);
        		}
        		else if(contador==2){
        			imgfast.remove();
        			stage.addActor(imgslow);
        		}
        		else if(contador==3){
        			imgslow.remove();
        			stage.addActor(imgfast);
        		}
        		else if(contador==4){
        			imgfast.remove();
        			imgdedo.remove();
        			imgbtnrota.remove();
        			stage.addActor(imgposi);
        			stage.addActor(imgSalir);
        		}
        		
        		Vector3 touchPos=new Vector3();
				// The pointer is read from Gdx.input rather than the listener's local x and y.
				// Unprojecting with the stage camera turns screen coordinates, where y runs down,
				// into stage coordinates, where y runs up.
				touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
				camera.unproject(touchPos);
				// Subtracting 64, half the 128-pixel sprite, centres the astronaut on the touch. A
				// touch at (500, 300) gives a target of (436, 236).
				marcadoX=touchPos.x-64;
				marcadoY=touchPos.y-64;
				sacarSpray();
				
        		// contador is incremented after the branches, so the first tap runs the contador
        		// == 0 branch.
        		contador++;
        		return true;
        	}
        });
        
        stage.addActor(splashImage);
        stage.addActor(astronauta);
        stage.addActor(oxigen);
        stage.addActor(barraoxigen);
        stage.addActor(puntuacion);
        stage.addActor(imgexpli);
        stage.addActor(oxi);
        
        // Assigned last. camera is only used inside the tap listener, which cannot fire before
        // show returns.
        camera = stage.getCamera();
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// This screen created the font for the score actor, so it disposes of it here.
		puntuacion.font.dispose();
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
		
		dibujoPantalla();
		
    	if(gameOn){
    		if(stage.getActors().contains(spray, true)){
    			spray.setPosition(astronauta.getX(), astronauta.getY());//en medio
    		}
    		
    		// Every 500 ms the spray is cleared and health drops by 0.005. A full bar of 1
    		// therefore empties after 200 ticks, about 100 seconds.
    		if(TimeUtils.millis()-time>500){
    			if(stage.getActors().contains(spray, true))
    				spray.remove();
    			
    			astronauta.sumHealth(-0.005f);
    			time=TimeUtils.millis();
    		}
    		
    			
    	    // The astronaut's own act does not run actions, so the move action is retargeted and
    	    // stepped here each frame.
    	    astronauta.move.setPosition(marcadoX, marcadoY);
    		astronauta.move.act(delta);
    	}
	}
	
	
	/**
	 * Replaces any existing spray with a new one at the astronaut, picking one of four textures
	 * from where the marker lies relative to the astronaut. For example, a marker at (500, 100)
	 * with the astronaut at (336, 176) gives "i" then "u", so the texture is imagenes/sprayiu.png.
	 */
	public void sacarSpray(){
		String letra1,letra2;
		if(stage.getActors().contains(spray, true)){
			spray.remove();
		}
	    spray=new Spray(game);
	    if(marcadoX>astronauta.getX()){
	    	letra1="i";
	    }
	    else{
	    	letra1="d";
	    }
		if(marcadoY<astronauta.getY()){
			letra2="u";
	    }
	    else{
	    	letra2="d";
	    }
	    spray.setObjetoTexture("imagenes/spray"+letra1+letra2+".png");
	    spray.setPosition(astronauta.getX(), astronauta.getY());//en medio
		spra.play(sonidoVolumen);//reproduzco sonido spray
		stage.addActor(spray);
	}
	
	/**
	 * Runs every frame from render. At step 0 it re-adds the button and finger each frame. At
	 * steps 1 to 3 it restarts the move action each frame, so render's single step covers only
	 * delta / 2 of the remaining gap: with delta 0.016 that is 0.8 percent per frame. From
	 * contador 4 on, the move is no longer restarted, so it completes over two seconds and then
	 * stays finished.
	 */
	public void dibujoPantalla(){	
		if(contador==0){
			stage.addActor(imgbtnrota);
			stage.addActor(imgdedo);
		}
		else if(contador==1){
			astronauta.move.restart();
			imgbtnrota.setPosition(680, 130);
			imgdedo.setPosition(600, 20);
		}
		else if(contador==2){
			astronauta.move.restart();
			imgbtnrota.setPosition(600, 80);
			imgdedo.setPosition(520, -30);
		}
		else if(contador==3){
		    astronauta.move.restart();
			imgbtnrota.setPosition(40, 340);
			imgdedo.setPosition(-40, 230);
		}
	}
	
}
