/*
 * Scene2d actor that draws "Score: " followed by the public puntuacion counter, in white, at its
 * own position. Other code updates the field directly.
 */
package jos.rom.gravity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class PuntuacionActor extends Actor{
	public BitmapFont font;
	
	public int puntuacion;

	public PuntuacionActor(BitmapFont font) {
		this.font = font;
		this.font.setColor(Color.WHITE);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		font.draw(batch, "Score: " + puntuacion, getX(), getY());
	}
}
