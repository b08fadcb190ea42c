/*
 * Holds the single AssetManager from which actors and screens fetch textures, sounds and music by
 * path. loadAssets only queues each file with its type. The actual loading happens when the caller
 * drives the AssetManager with update or finishLoading, and get on a path that is not yet loaded
 * throws. dispose releases every loaded asset at once, after which textures handed out earlier
 * must no longer be drawn or sounds played.
 */
package jos.rom.gravity;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class Manager {
	public AssetManager manager;
	
	public Manager(){
		manager=new AssetManager();
	}
	
	/**
	 * Paths act as keys. A get elsewhere must use exactly the same string as queued here, and a
	 * type compatible with it, or it fails.
	 */
	public void loadAssets(){
		manager.load("imagenes/astro1.png",Texture.class);
		manager.load("imagenes/astro2.png",Texture.class);
		manager.load("imagenes/astro3.png",Texture.class);
		manager.load("imagenes/astro4.png",Texture.class);
		manager.load("imagenes/astro5.png",Texture.class);
		manager.load("imagenes/astro6.png",Texture.class);
		manager.load("imagenes/astro7.png",Texture.class);
		manager.load("imagenes/astro8.png",Texture.class);
		manager.load("imagenes/astro9.png",Texture.class);
		// Short effects are queued as Sound, held in memory and played with a volume per call. The
		// two longer tracks are Music, which is streamed and can loop.
		manager.load("sonidos/golpecaja.ogg", Sound.class);
		manager.load("sonidos/spray2.mp3", Sound.class);
		manager.load("sonidos/susto.mp3", Sound.class);
		manager.load("sonidos/respirar.mp3",Music.class);
		manager.load("sonidos/space.mp3",Music.class);
		manager.load("imagenes/astrode1.png",Texture.class);
		manager.load("imagenes/astrode2.png",Texture.class);
		manager.load("imagenes/astrode3.png",Texture.class);
		manager.load("imagenes/astrode4.png",Texture.class);
		manager.load("imagenes/astrode5.png",Texture.class);
		manager.load("imagenes/astrode6.png",Texture.class);
		manager.load("imagenes/astrode7.png",Texture.class);
		manager.load("imagenes/astrode8.png",Texture.class);
		manager.load("imagenes/basura1.png",Texture.class);
		manager.load("imagenes/basura2.png",Texture.class);
		manager.load("imagenes/basura3.png",Texture.class);
		manager.load("imagenes/basura4.png",Texture.class);
		manager.load("imagenes/basura5.png",Texture.class);
		manager.load("imagenes/basura6.png",Texture.class);
		manager.load("imagenes/basura7.png",Texture.class);
		manager.load("imagenes/basuraespacial2.png",Texture.class);
		manager.load("imagenes/botellaoxigeno.png",Texture.class);
		manager.load("imagenes/botonmusica.png",Texture.class);
		manager.load("imagenes/botonmusicaoff.png",Texture.class);
		manager.load("imagenes/botonrota.png",Texture.class);
		manager.load("imagenes/botonsonidos.png",Texture.class);
		manager.load("imagenes/botonsonidosoff.png",Texture.class);
		manager.load("imagenes/dedo3.png",Texture.class);
		manager.load("imagenes/expli.png",Texture.class);
		manager.load("imagenes/fast.png",Texture.class);
		// This is one shared instance. ExplainScreen sets linear filtering on it, which then
		// applies to every other user of this texture.
		manager.load("imagenes/fondogravity.png",Texture.class);
		manager.load("imagenes/fondoinicio.png",Texture.class);
		manager.load("imagenes/interrogante.png",Texture.class);
		manager.load("imagenes/jugar.png",Texture.class);
		manager.load("imagenes/muerto1.png",Texture.class);
		manager.load("imagenes/muerto2.png",Texture.class);
		manager.load("imagenes/muerto3.png",Texture.class);
		manager.load("imagenes/muerto4.png",Texture.class);
		manager.load("imagenes/muerto5.png",Texture.class);
		manager.load("imagenes/muerto6.png",Texture.class);
		manager.load("imagenes/muerto7.png",Texture.class);
		manager.load("imagenes/muerto8.png",Texture.class);
		manager.load("imagenes/muerto9.png",Texture.class);
		manager.load("imagenes/muerto10.png",Texture.class);
		manager.load("imagenes/oxiexpli1.png",Texture.class);
		manager.load("imagenes/oxiexpli2.png",Texture.class);
		manager.load("imagenes/position.png",Texture.class);
		manager.load("imagenes/salir.png",Texture.class);
		manager.load("imagenes/slow.png",Texture.class);
		// All four spray variants are queued, covering every name ExplainScreen.sacarSpray can
		// build from its two letters.
		manager.load("imagenes/spraydd.png",Texture.class);
		manager.load("imagenes/spraydu.png",Texture.class);
		manager.load("imagenes/sprayid.png",Texture.class);
		manager.load("imagenes/sprayiu.png",Texture.class);
		manager.load("imagenes/vida.png",Texture.class);
		manager.load("imagenes/podium.png",Texture.class);
	}
	
	/**
	 * Disposes of everything the AssetManager has loaded, including the sounds and music tracks.
	 */
	public void dispose(){
		manager.dispose();
	}
}
