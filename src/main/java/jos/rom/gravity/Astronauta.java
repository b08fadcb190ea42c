/*
 * An animated, rotating astronaut actor with a health value clamped to the range 0 to 1 and a
 * collision rectangle. The constructor builds a nine-frame looping animation from textures the
 * game's asset manager already holds, sets a 128 by 128 size and creates move, rotate, repeat and
 * parallel actions. draw advances the animation clock and renders the current frame. act only
 * realigns the collision box, and muerto swaps in a ten-frame animation.
 */
package jos.rom.gravity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;

public class Astronauta  extends Actor implements OxinActor {

	public Vector2 velocidad=new Vector2(0,0);
	private Juego game;
	private TextureRegion[] astro;
	public Animation astronauta;
    /**
     * Seconds of animation elapsed. Only draw advances it, so the animation stands still while the
     * actor is not drawn.
     */
    private float stateTime;
    private TextureRegion astroFrame;  
    public MoveToAction move;
    public RotateToAction rotate;
    public RepeatAction repeat;
    public ParallelAction paralel;
    private float health;
    public Rectangle bb;
    
	public Astronauta(Juego game) {
		this.game=game;
		
		astro=getSpritesAstronauta();
        // Each frame shows for 0.4 s, so the nine frames cycle every 3.6 s. For example, a
        // stateTime of 1.0 gives index 2, because 1.0 / 0.4 = 2.5 is truncated.
        astronauta = new Animation(0.4f, astro);
        stateTime=0;
        
        setHeight(128);
		setWidth(128);
		velocidad=new Vector2(0,0);
		
		astroFrame=astro[0];
	    
		// Only the duration is set here. The target position comes from whoever drives this
		// action, as ExplainScreen does each frame.
		move=new MoveToAction();
		move.setDuration(2f);

		rotate=new RotateToAction();
		// RotateToAction turns to an absolute angle, here -720 degrees, which is two full turns,
		// over one second.
		rotate.setRotation(-720f);
		rotate.setDuration(1f);
		
		repeat=new RepeatAction();
		repeat.setCount(RepeatAction.FOREVER);
		repeat.setAction(rotate);
		
		paralel=new ParallelAction();
		
		health=1;
		addAction(move);
		addAction(rotate);

		addAction(repeat);
		addAction(paralel);
		
		// The box is smaller than the 128 by 128 sprite. act moves it to sit inside the sprite.
		bb = new Rectangle(getX(), getY(), 50, 90);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
			
	    stateTime += Gdx.graphics.getDeltaTime();           
	    // Looping is always on, so after muerto the death frames also repeat.
	    astroFrame = astronauta.getKeyFrame(stateTime, true);  
		// Origin, scale and rotation are passed through, so any rotation on the actor turns the
		// drawn frame about its origin.
		batch.draw(astroFrame, getX(), getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(),getRotation());

	}
	
	/**
	 * This does not call the superclass act, so the actions attached in the constructor are not
	 * advanced here. For example, an actor at (336, 176) gets a box from (376, 196) that is 50 by
	 * 90.
	 */
	public void act(float delta){
		// keep the collision box aligned with the sprite
		bb.x = getX()+40;
		bb.y = getY()+20;
		bb.width=50;
		bb.height=90;
	}

	
	private TextureRegion[] getSpritesAstronauta(){
		// Each get expects the path to be loaded already. These paths match the ones queued by
		// Manager.loadAssets.
		Texture texture0=game.assets.manager.get("imagenes/astro1.png");
		Texture texture1=game.assets.manager.get("imagenes/astro2.png");
		Texture texture2=game.assets.manager.get("imagenes/astro3.png");
		Texture texture3=game.assets.manager.get("imagenes/astro4.png");
		Texture texture4=game.assets.manager.get("imagenes/astro5.png");
		Texture texture5=game.assets.manager.get("imagenes/astro6.png");
		Texture texture6=game.assets.manager.get("imagenes/astro7.png");
		Texture texture7=game.assets.manager.get("imagenes/astro8.png");
		Texture texture8=game.assets.manager.get("imagenes/astro9.png");
		
		return new TextureRegion[] { new TextureRegion(texture0), new TextureRegion(texture1),
				new TextureRegion(texture2), new TextureRegion(texture3), new TextureRegion(texture4),
				new TextureRegion(texture5), new TextureRegion(texture6), new TextureRegion(texture7),
				new TextureRegion(texture8)};
	}
	
	private TextureRegion[] getSpritesMuerto(){
		Texture texture0=game.assets.manager.get("imagenes/muerto1.png");
		Texture texture1=game.assets.manager.get("imagenes/muerto2.png");
		Texture texture2=game.assets.manager.get("imagenes/muerto3.png");
		Texture texture3=game.assets.manager.get("imagenes/muerto4.png");
		Texture texture4=game.assets.manager.get("imagenes/muerto5.png");
		Texture texture5=game.assets.manager.get("imagenes/muerto6.png");
		Texture texture6=game.assets.manager.get("imagenes/muerto7.png");
		Texture texture7=game.assets.manager.get("imagenes/muerto8.png");
		Texture texture8=game.assets.manager.get("imagenes/muerto9.png");
		Texture texture9=game.assets.manager.get("imagenes/muerto10.png");
		
		return new TextureRegion[] { new TextureRegion(texture0), new TextureRegion(texture1),
				new TextureRegion(texture2), new TextureRegion(texture3), new TextureRegion(texture4),
				new TextureRegion(texture5), new TextureRegion(texture6), new TextureRegion(texture7),
				new TextureRegion(texture8), new TextureRegion(texture9)};
	}
	
	/**
	 * stateTime is not reset, so the first death frame shown depends on time already elapsed. At
	 * 0.35 s per frame, the ten frames cycle every 3.5 s.
	 */
	public void muerto(){
		astro=getSpritesMuerto();
		astronauta = new Animation(0.35f, astro); 
		astroFrame=astro[0];
	}
	
	@Override
	public float getHealth() {
		return health;
	}

	@Override
	public void setHealth(float health) {
		this.health=health;
		checkHealth();
	}

	@Override
	public void sumHealth(float sum) {
		this.health+=sum;
		checkHealth();
	}

	private void checkHealth(){
		// For example, health 0.003 plus -0.005 gives -0.002, which is raised to 0. Health 0.998
		// plus 0.01 is lowered to 1.
		if(health<0) health=0;
		if(health>1) health=1;
	}

}
