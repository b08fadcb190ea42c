/*
 * Scene2d actor that draws a texture from the game's asset manager at its position, scale and
 * rotation. Its bounding rectangle bb is sized to the texture.
 */
package jos.rom.gravity;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Spray extends Actor {
	private Juego game;
	private Texture sprayTexture;
	private TextureRegion spray;
	
	/**
	 * bb is built only in the constructor and in setObjetoTexture, from the position held at that
	 * time. The empty act does not move or refresh it.
	 */
	public Rectangle bb;

	public Spray(Juego game){
		this.game = game;
		sprayTexture = game.assets.manager.get("imagenes/spraydd.png");
		spray = new TextureRegion(sprayTexture);
		setSize(spray.getRegionWidth(), spray.getRegionHeight());
		bb = new Rectangle(getX(), getY(), getWidth(), getHeight());
	}
	
	@Override
	public void act(float delta) {
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(spray, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
	
	public Texture getTextureObjeto(){
		return sprayTexture;
	}
	
	/**
	 * Replaces the texture by asset path, resizes the actor to match, and rebuilds bb.
	 */
	public void setObjetoTexture(String path){
		sprayTexture = game.assets.manager.get(path);
		spray = new TextureRegion(sprayTexture);
		setSize(spray.getRegionWidth(), spray.getRegionHeight());
		bb = new Rectangle(getX(), getY(), getWidth(), getHeight());
	}
}
