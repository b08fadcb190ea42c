/*
 * Tests of the menu on the shared game. Each test opens a fresh MenuScreen with chosen preferences
 * and touches buttons at their stage coordinates. It then checks the current screen, the stored
 * preferences and the counters on swarm.
 */
package jos.rom.gravity;

import static jos.rom.gravity.JuegoEnPrueba.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** El arranque y los botones del menu. */
public class MenuTest {

	@BeforeClass
	public static void arranque() throws Exception {
		arrancar();
	}

	/**
	 * swarm is shared with every test class and the podium test signs in, so each test starts
	 * signed out.
	 */
	@Before
	public void sinSesion() {
		swarm.conectado = false;
	}

	@Test
	public void elArranquePasaDelSplashAlMenuConTodoCargado() throws Exception {
		assertTrue(vioSplash);
		assertTrue(trasSplash instanceof MenuScreen);
		assertEquals(0, juego.assets.manager.getQueuedAssets());
		assertTrue(juego.assets.manager.isLoaded("imagenes/podium.png"));
	}

	@Test
	public void jugarAbreElTutorialLaPrimeraVezYLuegoLaPartida() throws Exception {
		enJuego(() -> { prefs().remove("expli"); return null; });
		pantalla(new MenuScreen(juego));
		tocar(400, 270);
		assertTrue(actual() instanceof ExplainScreen);
		// expli is stored as the integer 2 before the new menu is built, so the same button now
		// starts the game.
		menu("expli", 2);
		tocar(400, 270);
		assertTrue(actual() instanceof StartGameScreen);
	}

	@Test
	public void laMusicaSeApagaSeGuardaYElMenuNuevoLaMuestra() throws Exception {
		conmutar("musica", 170, "botonmusica");
	}

	@Test
	public void losSonidosSeApaganSeGuardanYElMenuNuevoLosMuestra() throws Exception {
		conmutar("sonido", 100, "botonsonidos");
	}

	/**
	 * Starts from value 1 with the normal button shown. A touch stores 0 and swaps in the off
	 * image, a fresh menu reads 0 and shows only that image, and a second touch stores 1 again.
	 */
	private void conmutar(String clave, float y, String boton) throws Exception {
		menu(clave, 1f);
		assertTrue(enEscena(boton));
		tocar(400, y);
		assertEquals(0f, prefs().getFloat(clave), 0);
		assertTrue(enEscena(boton + "off"));
		menu();
		assertTrue(enEscena(boton + "off"));
		assertFalse(enEscena(boton));
		tocar(400, y);
		assertEquals(1f, prefs().getFloat(clave), 0);
	}

	@Test
	public void laAyudaMuestraUnAnuncioYElTutorialVuelveAlMenu() throws Exception {
		menu("expli", 1);
		int anuncios = swarm.anuncios;
		tocar(735, 45);
		assertEquals("si", prefs().getString("inte"));
		assertEquals(anuncios + 1, swarm.anuncios);
		assertTrue(actual() instanceof ExplainScreen);
		TutorialTest.recorrer();
		// Reached from help, the tutorial's final touch returns to the menu and leaves expli at 1.
		tocar(440, 280);
		assertTrue(actual() instanceof MenuScreen);
		assertEquals(1, prefs().getInteger("expli"));
	}

	@Test
	public void elPodioIniciaSesionYDespuesMuestraElMarcador() throws Exception {
		menu();
		int marcadores = swarm.marcadores;
		tocar(80, 65);
		assertTrue(swarm.getSignedInGPGS());
		assertEquals(marcadores, swarm.marcadores);
		// The first touch only signed in; this second one opens the leaderboard.
		tocar(80, 65);
		assertEquals(marcadores + 1, swarm.marcadores);
	}
}
