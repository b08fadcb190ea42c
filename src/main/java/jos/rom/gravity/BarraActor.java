/*
 * Oxygen bar that reads the astronaut's health on every act and stretches its texture to match;
 * the texture must already be loaded, or get() throws.
 */
package jos.rom.gravity;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Barra de oxigeno: su ancho sigue la vida (0 a 1) del astronauta.
 */
public class BarraActor extends Actor {
	private Astronauta astronauta;
	private Texture vida;

	public BarraActor(Juego game, Astronauta astronauta){
		this.astronauta = astronauta;
		vida = game.assets.manager.get("imagenes/vida.png");
		setSize(vida.getWidth(), vida.getHeight());
	}

	@Override
	public void act(float delta) {
		// A 200-pixel texture at health 0.4 gives width 80; draw scales the texture rather than
		// cropping it.
		setWidth(vida.getWidth() * astronauta.getHealth());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(vida, getX(), getY(), getWidth(), getHeight());
	}
}
