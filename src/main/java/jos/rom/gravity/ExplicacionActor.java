/*
 * An animated sprite for tutorial hints. For the type "oxi" it loops two frames at 0.4 s each,
 * giving a 0.8 s cycle, in a box 128 wide and 100 high. Its animation clock advances only when
 * draw is called, using the graphics frame time.
 */
package jos.rom.gravity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ExplicacionActor extends Actor{

	private Juego game;
	private TextureRegion[] obj;
	public Animation objeto;
    private float stateTime;
    private TextureRegion objetoFrame;  
    
	public ExplicacionActor(Juego game,String tipo) {
		this.game=game;
		
		
		if(tipo.equals("oxi")){
			obj=getSpritesOxi();
	        objeto = new Animation(0.4f, obj);
	        stateTime=0;
	        setHeight(100);
			setWidth(128);
			objetoFrame=obj[0];
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

			
	    stateTime += Gdx.graphics.getDeltaTime();           
	    objetoFrame = objeto.getKeyFrame(stateTime, true);  
		batch.draw(objetoFrame, getX(), getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(),getRotation());

	}
	
	/**
	 * This empty override means actions attached to this actor are not advanced by the stage.
	 */
	public void act(float delta){

	
	}
	

	/**
	 * Both paths must already be loaded in the asset manager, as Manager.loadAssets queues them.
	 */
	private TextureRegion[] getSpritesOxi(){
		Texture texture0=game.assets.manager.get("imagenes/oxiexpli1.png");
		Texture texture1=game.assets.manager.get("imagenes/oxiexpli2.png");
		
		return new TextureRegion[] {new TextureRegion(texture0), new TextureRegion(texture1)};
	}

	

}
