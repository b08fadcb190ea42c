/*
 * Tests of the tutorial screen. Five touches on the rotating button each advance the hints, set
 * the spray and move the astronaut. The final play button then stores expli 2 and starts the game.
 */
package jos.rom.gravity;

import static jos.rom.gravity.JuegoEnPrueba.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** El tutorial. */
public class TutorialTest {
	/** Centro del boton giratorio en cada paso, por encima del dedo que lo senala. */
	static final float[][] TOQUES = { { 135, 215 }, { 715, 185 }, { 635, 135 }, { 75, 395 }, { 75, 395 } };

	@BeforeClass
	public static void arranque() throws Exception {
		arrancar();
	}

	/** Toca cinco veces el boton giratorio. */
	static void recorrer() throws Exception {
		for(float[] toque : TOQUES){
			tocar(toque[0], toque[1]);
		}
	}

	@Test
	public void cadaToqueAvanzaLasPistasYMueveAlAstronautaConSuSpray() throws Exception {
		menu("expli", 1);
		tocar(400, 270);
		assertTrue(actual() instanceof ExplainScreen);
		final Astronauta astronauta = actor(Astronauta.class);
		final BarraActor barra = actor(BarraActor.class);
		String[] pistas = { "slow", "fast", "slow", "fast", "position" };
		String[] sprays = { "spraydu", "sprayiu", "sprayiu", "spraydd", "spraydd" };
		for(int i = 0; i < TOQUES.length; i++){
			assertSame(textura(sprays[i]), tocar(TOQUES[i][0], TOQUES[i][1], () -> actor(Spray.class).getTextureObjeto()));
			assertTrue(pistas[i], enEscena(pistas[i]));
			// After touch i, hint i is shown and hint (i+1)%4 is not; for i = 4 this checks that
			// fast is gone while position shows.
			assertFalse(enEscena(pistas[(i + 1) % 4]));
		}
		assertTrue(enEscena("jugar"));
		assertFalse(enEscena("botonrota"));
		// The astronaut settles within 2 pixels of (11, 331) after the last move.
		esperar(() -> Math.abs(astronauta.getX() - 11) < 2 && Math.abs(astronauta.getY() - 331) < 2);
		esperar(() -> astronauta.getHealth() < 1 && barra.getWidth() == textura("vida").getWidth() * astronauta.getHealth());
		tocar(440, 280);
		assertEquals(2, prefs().getInteger("expli"));
		assertTrue(actual() instanceof StartGameScreen);
	}
}
