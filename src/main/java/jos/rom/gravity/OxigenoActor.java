package jos.rom.gravity;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Franja de oxigeno que las pantallas colocan justo a la izquierda del stage.
 */
public class OxigenoActor extends Actor {
}
