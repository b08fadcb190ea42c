/*
 * Shared base for the screens. Each screen owns a Stage over a fixed 800x480 world and takes the
 * input when shown. Every frame it clears to black, then acts and draws. Leaving a screen disposes
 * its stage through hide(), so going back to a screen needs a new screen object.
 */
package jos.rom.gravity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base de las pantallas: cada una tiene su stage con el mundo de 800x480.
 */
public abstract class AbstractScreen implements Screen {
	public static final int ANCHO = 800;
	public static final int ALTO = 480;

	protected Juego game;
	protected Stage stage;

	public AbstractScreen(Juego game) {
		this.game = game;
		stage = new Stage(ANCHO, ALTO, true);
	}

	/**
	 * El stage recibe los toques, asi sus botones responden.
	 */
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		// Una accion del stage puede cambiar de pantalla y liberarla; entonces no se dibuja.
		if(game.getScreen() == this){
			stage.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
		// width and height go unused; the stage fits its fixed 800x480 world to the window,
		// keeping the aspect ratio.
		stage.setViewport(ANCHO, ALTO, true);
	}

	/**
	 * Game no llama nunca a dispose() de la pantalla, asi que la pantalla que se deja se libera aqui.
	 */
	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
