package jos.rom.gravity;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

public class SplahScreen extends AbstractScreen{
	private Texture splashTexture;
	private Image splashImage;
	
	
	/**
	 * Constructor de la clase SplashScreen que recibe como parametro la clase principal
	 * @param game clase principal del juego
	 */
	public SplahScreen(Juego game) {
		super(game);
	}

	/* (non-Javadoc)
	 * @see jos.rom.gravity.AbstractScreen#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
		// This texture is created with new rather than by the asset manager, so this screen
		// disposes it.
		splashTexture.dispose();
	}
	
	/* (non-Javadoc)
	 * @see jos.rom.gravity.AbstractScreen#show()
	 */
	/**
	 *  Metodo show que se encarga de dibujar la pantalla inicial
	 */
	@Override
	public void show() {
		super.show();
		splashTexture = new Texture("imagenes/fondoinicio.png");
		splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		splashImage = new Image(new TextureRegionDrawable(new TextureRegion(splashTexture, ANCHO, ALTO)), Scaling.stretch);
		// Alpha starts at 0, so the 4-second fadeIn goes from invisible to fully shown.
		splashImage.getColor().a = 0f;
		
		game.assets.loadAssets();
		
		splashImage.addAction(Actions.sequence(Actions.fadeIn(4), new Action() {
			
			@Override
			public boolean act(float delta) {
				// This runs only after the fade ends. finishLoading blocks until every queued
				// asset is loaded, so update() then returns true and the menu opens. Returning
				// true ends the action after one run.
				game.assets.manager.finishLoading();
				
				if(game.assets.manager.update()){
					game.setScreen(new MenuScreen(game));
				}
				
				return true;
			}
		}));
		stage.addActor(splashImage);
	}
}
