/*
 * Desktop launcher with a window the size of the 800x480 world, so screen and stage pixels match;
 * the game loop then runs on its own thread and main returns.
 */
package jos.rom.gravity;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Arranque de escritorio: una ventana de 800x480 con el juego y el sustituto de la plataforma.
 */
public class Escritorio {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.width = AbstractScreen.ANCHO;
		cfg.height = AbstractScreen.ALTO;
		new LwjglApplication(new Juego(new SwarmEscritorio()), cfg);
	}
}
