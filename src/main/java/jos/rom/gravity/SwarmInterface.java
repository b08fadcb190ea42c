package jos.rom.gravity;

/**
 * Each platform supplies its own implementation, and the game calls only these methods.
 */
public interface SwarmInterface {

	//Metodos de GPGS y anuncios que implementa cada plataforma.
	public abstract void loginGPGS();
	public abstract void getLeaderboardGPGS();
	public abstract boolean getSignedInGPGS();
	public abstract void interstitial();
	public abstract void submitScoreGPGS(int score) ;
}
