/*
 * Drifting debris or oxygen bottle that moves left at a fixed speed, carrying a collision box bb
 * whose x follows the actor.
 */
package jos.rom.gravity;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Basura espacial o botella de oxigeno: entra por la derecha y deriva hacia la izquierda
 * llevando consigo su caja de colision bb.
 */
public class ObjetoEspacial extends Actor {
	private Juego game;
	private Texture objetoTexture;
	private TextureRegion objeto;
	/**
	 * Pixels per second; at 60 frames a second that is about 3.3 pixels a frame, so crossing the
	 * 800-pixel world takes 4 seconds.
	 */
	private float velocidad = 200;

	public Rectangle bb;

	public ObjetoEspacial(Juego game){
		this.game = game;
		// game must be set first, since the texture lookup goes through it.
		setObjetoTexture("imagenes/basura1.png");
	}

	/**
	 * Avanza hacia la izquierda; bb solo sigue en x, asi se conserva el desplazamiento en y que le
	 * da la pantalla.
	 */
	@Override
	public void act(float delta) {
		translate(-velocidad * delta, 0);
		bb.x = getX();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(objeto, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}

	public Texture getTextureObjeto(){
		return objetoTexture;
	}

	public void setObjetoTexture(String path){
		objetoTexture = game.assets.manager.get(path);
		objeto = new TextureRegion(objetoTexture);
		setSize(objeto.getRegionWidth(), objeto.getRegionHeight());
		// The fresh box sits at the current position, so any y offset put on bb earlier is lost
		// after a texture change.
		bb = new Rectangle(getX(), getY(), getWidth(), getHeight());
	}
}
