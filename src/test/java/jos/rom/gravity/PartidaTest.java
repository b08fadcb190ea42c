/*
 * Tests of a game in progress and its end. Each test sets a new StartGameScreen and picks pieces
 * or actors from its stage. It drives them by touches, or on the game thread by direct changes
 * followed by one rendered frame.
 */
package jos.rom.gravity;

import static jos.rom.gravity.JuegoEnPrueba.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** La partida y su final. */
public class PartidaTest {

	@BeforeClass
	public static void arranque() throws Exception {
		arrancar();
	}

	/** Saca enemigos hasta que haya en el stage una pieza de esa imagen, y la devuelve. */
	private static ObjetoEspacial pieza(StartGameScreen partida, String imagen) {
		// Runs on the game thread; keeps calling sacarEnemigos until a top-level ObjetoEspacial
		// with that texture is on the stage, and returns the first one found.
		while(true){
			for(Actor a : partida.stage.getActors()){
				if(a instanceof ObjetoEspacial && ((ObjetoEspacial) a).getTextureObjeto() == textura(imagen)) return (ObjetoEspacial) a;
			}
			partida.sacarEnemigos();
		}
	}

	/** Pone la pieza sobre la caja del astronauta y dibuja un fotograma. */
	private static void chocar(ObjetoEspacial pieza, Astronauta astronauta) {
		pieza.setPosition(astronauta.bb.x, astronauta.bb.y);
		// act only moves bb.x, so bb.y is copied here to put both boxes level; render then runs
		// act and the collision check in one frame.
		pieza.bb.y = pieza.getY();
		juego.render();
	}

	@Test
	public void unToqueMueveAlAstronautaYLaBasuraDerivaYPuntuaAlSalir() throws Exception {
		final StartGameScreen partida = pantalla(new StartGameScreen(juego));
		final Astronauta astronauta = actor(Astronauta.class);
		final PuntuacionActor puntos = actor(PuntuacionActor.class);
		final BarraActor barra = actor(BarraActor.class);
		// The frame is rendered inside tocar while the proxy still reports the touch, and a Spray
		// must exist after it.
		assertNotNull(tocar(600, 400, () -> { juego.render(); return actor(Spray.class); }));
		final ObjetoEspacial pieza = enJuego(() -> pieza(partida, "basura3"));
		assertTrue(pieza.getX() > 750);
		// Debris enters beyond x 750 and drifts left, with bb.x tracking x and bb.y kept 10 above
		// y.
		esperar(() -> pieza.getX() < 700 && pieza.bb.x == pieza.getX() && pieza.bb.y == pieza.getY() + 10);
		esperar(() -> astronauta.getX() > 530 && astronauta.getY() > 330);
		esperar(() -> puntos.puntuacion > 0);
		esperar(() -> barra.getWidth() == textura("vida").getWidth() * astronauta.getHealth());
	}

	@Test
	public void elSprayApuntaLejosDelToque() throws Exception {
		pantalla(new StartGameScreen(juego));
		assertSame(textura("sprayiu"), tocar(700, 50, () -> { juego.render(); return actor(Spray.class).getTextureObjeto(); }));
		assertSame(textura("spraydd"), tocar(100, 450, () -> { juego.render(); return actor(Spray.class).getTextureObjeto(); }));
	}

	@Test
	public void laBasuraQueGolpeaQuitaOxigenoYLaBotellaLoRellenaSinPuntuar() throws Exception {
		final StartGameScreen partida = pantalla(new StartGameScreen(juego));
		final Astronauta astronauta = actor(Astronauta.class);
		final PuntuacionActor puntos = actor(PuntuacionActor.class);
		final ObjetoEspacial basura = enJuego(() -> pieza(partida, "basura1"));
		enJuego(() -> { astronauta.setHealth(0.5f); chocar(basura, astronauta); return null; });
		// From health 0.5, one debris hit leaves 0.4, give or take 0.006.
		assertEquals(0.4f, astronauta.getHealth(), 0.006f);
		assertEquals(90, basura.getRotation(), 0);
		final ObjetoEspacial botella = enJuego(() -> pieza(partida, "botellaoxigeno"));
		enJuego(() -> { chocar(botella, astronauta); return null; });
		assertEquals(1, astronauta.getHealth(), 0);
		assertNull(botella.getStage());
		assertEquals(0, puntos.puntuacion);
	}

	@Test
	public void sinOxigenoLaPartidaTerminaYSalirVuelveAlMenu() throws Exception {
		final StartGameScreen partida = pantalla(new StartGameScreen(juego));
		final Astronauta astronauta = actor(Astronauta.class);
		final PuntuacionActor puntos = actor(PuntuacionActor.class);
		final ObjetoEspacial basura = enJuego(() -> pieza(partida, "basura2"));
		swarm.conectado = true;
		enJuego(() -> { puntos.puntuacion = 7; astronauta.setHealth(0.05f); chocar(basura, astronauta); return null; });
		// A hit at 0.05 ends at exactly 0, not below. Game over clears every piece, submits the
		// score 7 because the session is on, and swaps the astronaut to the muerto1 frame.
		assertEquals(0, astronauta.getHealth(), 0);
		assertNull(actor(ObjetoEspacial.class));
		assertEquals(Integer.valueOf(7), swarm.puntuaciones.get(swarm.puntuaciones.size() - 1));
		assertSame(textura("muerto1"), astronauta.astronauta.getKeyFrame(0).getTexture());
		// The astronaut leaves and the salir button appears only later, so this is awaited; after
		// that the score shows in red at x 300.
		esperar(() -> astronauta.getStage() == null && enEscena("salir"));
		assertEquals(Color.RED.toFloatBits(), puntos.font.getColor().toFloatBits(), 0);
		assertEquals(300, puntos.getX(), 0);
		int anuncios = swarm.anuncios;
		// The salir button shows one interstitial and returns to the menu.
		tocar(420, 210);
		assertEquals(anuncios + 1, swarm.anuncios);
		assertTrue(actual() instanceof MenuScreen);
	}

	@Test
	public void sinSesionLaPuntuacionNoSeEnvia() throws Exception {
		final StartGameScreen partida = pantalla(new StartGameScreen(juego));
		swarm.conectado = false;
		int enviadas = swarm.puntuaciones.size();
		// gameOver is called directly; with the session off nothing is added to puntuaciones.
		enJuego(() -> { partida.gameOver(); return null; });
		assertEquals(enviadas, swarm.puntuaciones.size());
	}
}
