package jos.rom.gravity;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;

/**
 * Sustituto (stand-in) de escritorio para el inicio de sesion y el marcador de Google Play Games y
 * para los anuncios intersticiales, que el escritorio no tiene. Iniciar sesion siempre entra, las
 * puntuaciones se guardan en memoria y el marcador y los anuncios solo se anotan en el log.
 */
public class SwarmEscritorio implements SwarmInterface {
	public boolean conectado;
	public ArrayList<Integer> puntuaciones = new ArrayList<Integer>();
	public int anuncios;
	public int marcadores;

	@Override
	public void loginGPGS() {
		conectado = true;
		Gdx.app.log("SwarmEscritorio", "sesion iniciada");
	}

	@Override
	public void getLeaderboardGPGS() {
		marcadores++;
		Gdx.app.log("SwarmEscritorio", "marcador: " + puntuaciones);
	}

	@Override
	public boolean getSignedInGPGS() {
		return conectado;
	}

	@Override
	public void interstitial() {
		anuncios++;
		Gdx.app.log("SwarmEscritorio", "anuncio intersticial");
	}

	@Override
	public void submitScoreGPGS(int score) {
		puntuaciones.add(score);
	}
}
