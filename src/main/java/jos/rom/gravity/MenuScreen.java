/*
 * Shows the main menu. In show it takes textures and sounds from the game's asset manager, reads
 * the "gravity" preferences or seeds their defaults, and builds a stage of image buttons. The
 * music and sound toggles keep their volumes in fields that their touch listeners share. Each
 * toggle writes its change back to preferences, so the next show restores the same state. The play
 * and help buttons stop the looping music before they switch screens. The podium button passes
 * control to the game's swarmconnect object for the leaderboard or sign-in.
 */
package jos.rom.gravity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MenuScreen extends AbstractScreen{
	private Texture titulo;
	private Texture btnJugar;
	private Texture btnMusica,btnSonidos;
	private Texture btnMusicaOff,btnSonidosOff;
	private Texture btnPodi,btninterro;
	private Music musica;
	private Sound golpe;
	/**
	 * Volume of the looping menu music. The toggles only ever set 0 or 1, and a missing preference
	 * defaults to 1.
	 */
	private float musicaVolumen;
	/**
	 * Volume for the click sound that every button plays.
	 */
	private float sonidoVolumen;
	private Preferences prefes;
	/**
	 * Read from the "expli" preference, which defaults to 1. When it is 1, the play button opens
	 * ExplainScreen instead of StartGameScreen.
	 */
	private int expli;
	/**
	 * 
	 * @param game clase principal del juego
	 */
	public MenuScreen(Juego game) {
		super(game);
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#render(float)
	 */
	@Override
	public void render (float delta) {
	    super.render(delta);
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resize(int, int)
	 */
	@Override
	public void resize (int width, int height) {
		super.resize(width, height);
		
	}
	
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#show()
	 */
	/**
	 * Metodo Show en el cual se dibujan todos los botones y el fondo
	 */
	@Override
	public void show () {
		super.show();
		// These gets expect each path to be loaded already; the asset manager throws if one is
		// not.
		titulo = game.assets.manager.get("imagenes/basuraespacial2.png");
		btnJugar = game.assets.manager.get("imagenes/jugar.png");
		btninterro = game.assets.manager.get("imagenes/interrogante.png");
		btnMusica = game.assets.manager.get("imagenes/botonmusica.png");
		btnSonidos = game.assets.manager.get("imagenes/botonsonidos.png");
		btnMusicaOff = game.assets.manager.get("imagenes/botonmusicaoff.png");
		btnSonidosOff = game.assets.manager.get("imagenes/botonsonidosoff.png");
		musica = game.assets.manager.get("sonidos/space.mp3");
		btnPodi = game.assets.manager.get("imagenes/podium.png");
		golpe = game.assets.manager.get("sonidos/golpecaja.ogg");
		// Looping keeps the menu track repeating until a button stops it.
		musica.setLooping(true);
		prefes = Gdx.app.getPreferences("gravity");
		Image imgFondo = new Image(titulo);
		imgFondo.setFillParent(true);
		stage.addActor(imgFondo);
		// A missing key is stored with its default, flushed, then read back. On a first run,
		// music, sound and expli are all saved as 1.
		if(prefes.contains("musica")){
			musicaVolumen = prefes.getFloat("musica");
		}
		else{
			prefes.putFloat("musica", 1);
			prefes.flush();
			musicaVolumen = prefes.getFloat("musica");
		}
		if(prefes.contains("sonido")){
			sonidoVolumen = prefes.getFloat("sonido");
		}
		else{
			prefes.putFloat("sonido", 1);
			prefes.flush();
			sonidoVolumen = prefes.getFloat("sonido");
		}
		if(prefes.contains("expli")){
			expli = prefes.getInteger("expli");
		}
		else{
			prefes.putInteger("expli", 1);
			prefes.flush();
			expli = prefes.getInteger("expli");
		}
		
		// Both branches store "no", so "inte" is reset on every show. Only the help button sets it
		// to "si".
		if(prefes.contains("inte")){
			prefes.putString("inte", "no");
			prefes.flush();
		}
		else{
			prefes.putString("inte", "no");
			prefes.flush();
		}
		
		// The volume is set before play so playback starts at the stored level.
		musica.setVolume(musicaVolumen);
		musica.play();
		Image imgJugar = new Image(btnJugar);
		imgJugar.setBounds(300, 240, 200, 60);
		// The listener returns true to claim the touch. Because the music loops, it is stopped
		// before the screen changes.
		imgJugar.addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				golpe.play(sonidoVolumen);
				
				if(expli == 1){
					musica.stop();
					game.setScreen(new ExplainScreen(game));
					return true;
				}
				else{
					musica.stop();
					game.setScreen(new StartGameScreen(game));
					return true;
				}
					
			}
		});
		stage.addActor(imgJugar);
		
		// The on and off images share the bounds (300, 140, 200x60). Only one is on the stage at a
		// time, and each listener swaps itself for the other.
		final Image imgMusicOff = new Image(btnMusicaOff);
		imgMusicOff.setBounds(300, 140, 200, 60);
		
		final Image imgMusic = new Image(btnMusica);
		imgMusic.setBounds(300, 140, 200, 60);
		imgMusic.addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				golpe.play(sonidoVolumen);
				imgMusic.remove();
				stage.addActor(imgMusicOff);
				// Muting sets the volume to 0 and flushes it, so the off state is restored the
				// next time the menu shows.
				musicaVolumen = 0;
				musica.setVolume(musicaVolumen);
				prefes.putFloat("musica", musicaVolumen);
				prefes.flush();
				
				return true;
			}
		});
		// An exact compare holds because the stored value here is only 0 or 1. For example, a
		// saved 0 shows the off button.
		if(musicaVolumen == 1){
			stage.addActor(imgMusic);
		}
		else{
			stage.addActor(imgMusicOff);
		}
		
		imgMusicOff.addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				golpe.play(sonidoVolumen);
				imgMusicOff.remove();
				stage.addActor(imgMusic);
				musicaVolumen = 1;
				musica.setVolume(musicaVolumen);
				prefes.putFloat("musica", musicaVolumen);
				prefes.flush();
				return true;
			}
		});
		
		
		// The same swap scheme is used for sound effects at y 70. It changes only sonidoVolumen,
		// which later clicks read.
		final Image imgSoniOff = new Image(btnSonidosOff);
		imgSoniOff.setBounds(300, 70, 200, 60);
		
		final Image imgSoni = new Image(btnSonidos);
		imgSoni.setBounds(300, 70, 200, 60);
		imgSoni.addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// The click plays at the old volume, so muting still makes one sound. In the off
				// listener the click plays at 0 before the volume is restored.
				golpe.play(sonidoVolumen);
				imgSoni.remove();
				stage.addActor(imgSoniOff);
				sonidoVolumen = 0;
				prefes.putFloat("sonido", sonidoVolumen);
				prefes.flush();
				return true;
			}
		});
		
		if(sonidoVolumen == 1){
			stage.addActor(imgSoni);
		}
		else{
			stage.addActor(imgSoniOff);
		}
		
		imgSoniOff.addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				golpe.play(sonidoVolumen);
				imgSoniOff.remove();
				stage.addActor(imgSoni);
				sonidoVolumen = 1;
				prefes.putFloat("sonido", sonidoVolumen);
				prefes.flush();
				return true;
			}
		});
		
		Image imgInte = new Image(btninterro);
		imgInte.setBounds(700, 10, 70, 70);
		imgInte.addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// Sets "inte" to "si" before showing the interstitial and moving to ExplainScreen.
				prefes.putString("inte", "si");
				prefes.flush();
				musica.stop();
				golpe.play(sonidoVolumen);
				game.swarmconnect.interstitial();
				game.setScreen(new ExplainScreen(game));
				return true;
			}
		});
		stage.addActor(imgInte);
		
		Image imgPodi = new Image(btnPodi);
		imgPodi.setBounds(15, 0, 130, 130);
		imgPodi.addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				golpe.play(sonidoVolumen);
				
				// Opens the leaderboard only when the player is signed in; otherwise this press
				// only starts sign-in.
				if(game.swarmconnect.getSignedInGPGS()){
					game.swarmconnect.getLeaderboardGPGS();
				}
				else{
					game.swarmconnect.loginGPGS();
				}
				return true;
			}
		});
		stage.addActor(imgPodi);
		
		// Input is routed to the stage after all the buttons exist, so their listeners receive
		// touches.
		Gdx.input.setInputProcessor(stage);
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#hide()
	 */
	@Override
	public void hide () {
		super.hide();
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#pause()
	 */
	@Override
	public void pause () {
		super.pause();
		
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resume()
	 */
	@Override
	public void resume () {
		super.resume();
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#dispose()
	 */
	@Override
	public void dispose () {
		super.dispose();
		
	}
	
	/**
	 * Fetches the same "gravity" preferences into prefes again; show already does this itself.
	 */
	public void GetPreferences(){
		prefes = Gdx.app.getPreferences("gravity");
	}
}
