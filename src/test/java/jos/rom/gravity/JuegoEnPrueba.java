/*
 * Test harness that launches the desktop game once per JVM and shares it across test classes.
 * Tests drive it from their own thread: tasks are posted to the render thread and awaited, and
 * conditions are polled there until true. Touches are injected through the stage's input processor
 * while a proxy stands in for Gdx.input.
 */
package jos.rom.gravity;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * El juego arrancado una vez por el arranque de escritorio (LWJGL 2 admite una sola ventana por
 * proceso), compartido por todas las pruebas, y lo que ellas necesitan para usarlo en su hilo.
 */
public class JuegoEnPrueba {
	static Juego juego;
	static SwarmEscritorio swarm;
	static boolean vioSplash;
	static Screen trasSplash;

	/**
	 * Skips on machines without x86 natives before anything else, then starts the game only on the
	 * first call; synchronized so two test classes cannot both launch it.
	 */
	static synchronized void arrancar() throws Exception {
		String arq = System.getProperty("os.arch");
		Assume.assumeTrue("libGDX 0.9.9 y LWJGL 2 solo traen nativos para x86; esta maquina es " + arq,
				arq.equals("amd64") || arq.equals("x86_64") || arq.equals("x86") || arq.equals("i386"));
		if(juego != null) return;
		Escritorio.main(new String[0]);
		juego = (Juego) ((LwjglApplication) Gdx.app).getApplicationListener();
		swarm = (SwarmEscritorio) juego.swarmconnect;
		// Waits until the splash has been seen and another screen has replaced it, keeping that
		// screen in trasSplash; a poll must catch the splash at least once for this to end.
		esperar(() -> {
			vioSplash |= juego.getScreen() instanceof SplahScreen;
			trasSplash = vioSplash && !(juego.getScreen() instanceof SplahScreen) ? juego.getScreen() : null;
			return trasSplash != null;
		});
	}

	/** Ejecuta en el hilo del juego, entre dos fotogramas, y devuelve el resultado. */
	static <T> T enJuego(Callable<T> tarea) throws Exception {
		FutureTask<T> futuro = new FutureTask<T>(tarea);
		Gdx.app.postRunnable(futuro);
		// Task exceptions arrive wrapped in ExecutionException, and a frame that does not come
		// within 20 seconds gives a TimeoutException.
		return futuro.get(20, TimeUnit.SECONDS);
	}

	static void esperar(final Callable<Boolean> condicion) throws Exception {
		long fin = System.currentTimeMillis() + 20000;
		// Each check runs on the game thread, polled every 50 ms, and the wait fails with tiempo
		// agotado once 20 seconds have passed.
		while(!enJuego(condicion)){
			assertTrue("tiempo agotado", System.currentTimeMillis() < fin);
			Thread.sleep(50);
		}
	}

	static <T extends Screen> T pantalla(final T nueva) throws Exception {
		return enJuego(() -> {
			juego.setScreen(nueva);
			return nueva;
		});
	}

	/** Abre un menu nuevo con las preferencias dadas (clave, valor, ...). */
	static MenuScreen menu(final Object... claves) throws Exception {
		enJuego(() -> {
			// Arguments come in key, value pairs: an Integer is stored as an integer and any other
			// value is cast to Float, so menu("expli", 2) and menu("musica", 1f) both work.
			for(int i = 0; i < claves.length; i += 2){
				if(claves[i + 1] instanceof Integer) prefs().putInteger((String) claves[i], (Integer) claves[i + 1]);
				else prefs().putFloat((String) claves[i], (Float) claves[i + 1]);
			}
			// Flushed on the game thread before the new menu is built, so the menu reads these
			// values.
			prefs().flush();
			return null;
		});
		return pantalla(new MenuScreen(juego));
	}

	static AbstractScreen actual() {
		return (AbstractScreen) juego.getScreen();
	}

	static Preferences prefs() {
		return Gdx.app.getPreferences("gravity");
	}

	/**
	 * Toca el punto (x, y) del stage como lo hace el backend: touchDown y touchUp al procesador de
	 * entrada en coordenadas de pantalla, con Gdx.input contestando justTouched, getX y getY por ese
	 * toque mientras corre despues (que puede dibujar un fotograma con juego.render()).
	 */
	static <T> T tocar(final float x, final float y, final Callable<T> despues) throws Exception {
		return enJuego(() -> {
			// Stage y grows upward and screen y downward, so stage point (400, 270) becomes screen
			// point (400, 210).
			int px = (int) x, py = AbstractScreen.ALTO - (int) y;
			Input real = Gdx.input;
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[] { Input.class },
					(p, m, a) -> m.getName().equals("justTouched") || m.getName().equals("isTouched") ? Boolean.TRUE
							: m.getName().equals("getX") ? (Object) px : m.getName().equals("getY") ? (Object) py : m.invoke(real, a));
			try {
				real.getInputProcessor().touchDown(px, py, 0, Input.Buttons.LEFT);
				real.getInputProcessor().touchUp(px, py, 0, Input.Buttons.LEFT);
				return despues == null ? null : despues.call();
			} finally {
				// Restored even if despues throws, so later code sees the real input.
				Gdx.input = real;
			}
		});
	}

	static void tocar(float x, float y) throws Exception {
		tocar(x, y, null);
	}

	static Texture textura(String nombre) {
		return juego.assets.manager.get("imagenes/" + nombre + ".png", Texture.class);
	}

	/** Si en el stage de la pantalla actual hay una imagen con esa textura. */
	static boolean enEscena(String nombre) {
		for(Actor a : actual().stage.getActors()){
			// Only top-level actors are searched, and textures are compared by identity, which
			// works because the asset manager returns the one loaded instance.
			if(a instanceof Image && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == textura(nombre)) return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	static <T extends Actor> T actor(Class<T> clase) {
		for(Actor a : actual().stage.getActors()){
			if(clase.isInstance(a)) return (T) a;
		}
		return null;
	}
}
