/*
 * Contract for actors whose float health can be read, set or added to.
 */
package jos.rom.gravity;

public interface OxinActor {

	float getHealth();

	void setHealth(float health);
	
	void sumHealth(float extra);

}
