/*
 * Game that holds the asset manager and platform services shared by every screen; assets are
 * created only in create(), once the graphics context exists, and play starts at the splash
 * screen.
 */
package jos.rom.gravity;

import com.badlogic.gdx.Game;

/**
 * Clase principal del juego. Cada pantalla y actor la recibe como game, y de ella toma los recursos
 * (assets) y los servicios de la plataforma (swarmconnect).
 */
public class Juego extends Game {
	public Manager assets;
	public SwarmInterface swarmconnect;

	/**
	 * @param swarmconnect implementacion de la plataforma que arranca el juego
	 */
	public Juego(SwarmInterface swarmconnect) {
		this.swarmconnect = swarmconnect;
	}

	@Override
	public void create() {
		assets = new Manager();
		setScreen(new SplahScreen(this));
	}

	@Override
	public void dispose() {
		// super.dispose() hides, and so disposes, the current screen first, so its stage is
		// released before the textures it drew.
		super.dispose();
		assets.dispose();
	}
}
