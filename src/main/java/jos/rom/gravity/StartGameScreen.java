package jos.rom.gravity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;

//CHILD CLASS EXTENDING ABSTRACTSCREEN
public class StartGameScreen extends AbstractScreen {

    //variables
    private Image splashImage;
    private Astronauta astronauta;
    private Texture splashTexture, btnSalir;
    /**
     * Each slot holds at most one object on the stage at a time; a new one is created only after
     * the previous one has left the stage.
     */
    private ObjetoEspacial botellaO2, objeto1, objeto2, objeto3, objeto4, objeto5;
    /**
     * Objects that can still collide with the astronaut. A struck object leaves this list but
     * stays on the stage.
     */
    private ArrayList<ObjetoEspacial> objetos;
    private OxigenoActor oxigen;
    private BarraActor barraoxigen;
    private PuntuacionActor puntuacion;
    private float marcadoX, marcadoY, musicaVolumen, sonidoVolumen;
    private Spray spray;
    private Music respirar;
    private Sound spra, golpe, susto;
    /**
     * Start of the current 500 ms tick while playing, or of the 1500 ms wait after the game ends.
     */
    private long time;
    private boolean gameOn;
    private Camera camera;
    private Preferences prefes;
    private Image imgSalir;

    public StartGameScreen(Juego game) {
        //CHILD CONSTRUCTOR, NEED TO CALL SUPER
        super(game);
    }

    @Override
    public void show() {
        super.show();
        //Instanciamos variables, y nos alimentamos de resource Manager assets.
        time = TimeUtils.millis();
        gameOn = true;
        objetos = new ArrayList<ObjetoEspacial>();
        btnSalir = game.assets.manager.get("imagenes/salir.png");
        splashTexture = game.assets.manager.get("imagenes/fondogravity.png");
        spra = game.assets.manager.get("sonidos/spray2.mp3");
        golpe = game.assets.manager.get("sonidos/golpecaja.ogg");
        susto = game.assets.manager.get("sonidos/susto.mp3");
        respirar = game.assets.manager.get("sonidos/respirar.mp3");
        respirar.setLooping(true);
        prefes = Gdx.app.getPreferences("gravity");
        // Preferences.getFloat returns 0 for a missing key, so without stored settings both the
        // music and the sounds are silent.
        musicaVolumen = prefes.getFloat("musica");
        respirar.setVolume(musicaVolumen);
        respirar.play();
        sonidoVolumen = prefes.getFloat("sonido");
        //Definimos un image para poner el nuestro fondo, con el filtro linear la interpolacion se ve mas suave
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Takes the top-left 800x480 region of the texture, which the Image then stretches over
        // its bounds.
        splashImage = new Image(new TextureRegionDrawable(new TextureRegion(splashTexture,ANCHO,ALTO)), Scaling.stretch);
        //Instanciamos el astronauta
        astronauta = new Astronauta(game);
        //Posicion en la mitad visual del Stage para empezar en el centro.
        astronauta.setPosition(336, 176);
        //Destino del movimiento del astronauta, se actualiza al tocar la pantalla
        marcadoX = 336;
        // The start position is the stage centre minus 64. For example, (400, 240) minus 64 gives
        // (336, 176), the same offset a touch gets.
        marcadoY = 176;
        //Sacamos el oxigeno.
        oxigen = new OxigenoActor();
        // Five units wide and the full stage height, placed just left of x = 0.
        oxigen.setBounds(-5, 0, 5, stage.getHeight());
        //La barra animada del oxigeno
        barraoxigen = new BarraActor(game,astronauta);
        barraoxigen.setPosition(650, 460);
        //Sacamos la puntuacion del jugador
        puntuacion = new PuntuacionActor(new BitmapFont());
        //Ponemos un color blanco que no choque con lo demas.
        puntuacion.font.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        //La posicion es relativa al stage
        puntuacion.setPosition(10, 470);
        //Establecemos los puntos a 0.
        puntuacion.puntuacion = 0;
        //Definimos la imagen para salir!! (Es un image, por lo tanto es un actor)
        imgSalir = new Image(btnSalir);
        //Le damos bounds de tamaño y posicion.
        imgSalir.setBounds(320,180,200,60);
        //Le añadimos el listener de input para detectar el touch
        imgSalir.addListener(new InputListener(){
            //Al hacer touch, ejecutamos sonido y cambiamos a la clase de menuscreen
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                golpe.play(sonidoVolumen);
                respirar.stop();
                // The loop music is stopped before the screen changes, otherwise it keeps playing
                // over the menu.
                game.swarmconnect.interstitial();
                game.setScreen(new MenuScreen(game));
                // Returning true claims the touch, so this listener also gets the matching
                // touchUp.
                return true;

            }});

        //Agregamos todos estos actores al stage, por orden.
        stage.addActor(splashImage);
        // Actors are drawn in the order they are added, so the background goes first and stays
        // behind everything else.
        stage.addActor(astronauta);
        stage.addActor(oxigen);
        stage.addActor(barraoxigen);
        stage.addActor(puntuacion);
        camera = stage.getCamera();
    }

    @Override
    public void dispose() {
        super.dispose();
        puntuacion.font.dispose();
    }

    @Override
    public void render(float delta) {
        // super.render runs before the game logic, so positions changed here show up on the next
        // frame.
        super.render(delta);
        //Si el juego esta corriendo (No pasado el gameover)
        if(gameOn)
        {
            //Si el spray esta en el stage, acompaña al astronauta.
            if(stage.getActors().contains(spray, true)) spray.setPosition(astronauta.getX(), astronauta.getY());
            //Si pasan mas de 500 ms, se permite restar el oxigeno, en caso contrario no hacemos caso a ninguna condicion
            if(TimeUtils.millis() - time > 500)
            {
                //Si el spray esta en el stage, lo eliminamos.
                if(stage.getActors().contains(spray, true)) spray.remove();
                //Solo restamos 0,005 cada 500 ms.
                astronauta.sumHealth(-0.005f);
                //Sumamos los enemigos, (Fisicamente)
                sacarEnemigos();
                //iniciamos el timer de intervalo de milisegundos.
                time = TimeUtils.millis();
            }
            //Si hacemos touch nos movemos y sacamos el spray
            if(Gdx.input.justTouched())
            {
                //reseteamos el objeto move al poder cambiar varias veces, lo limpio, e indico el vector.
                astronauta.move.restart();
                // Input gives screen coordinates with y growing downward. Unprojecting turns them
                // into stage coordinates with y growing upward.
                Vector3 touchPos = new Vector3();
                touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
                // Proyectamos las coordenadas en el mundo
                camera.unproject(touchPos);
                //Restamos 64 al punto tocado para situar el actor
                marcadoX = touchPos.x-64;
                marcadoY = touchPos.y-64;
                //Sacamos el spray directamente.
                sacarSpray();
            }
            //Comprobamos todas las colisiones
            comprobarColisiones();

            // Runs after the collision checks, so an object that is struck and leaves on the same
            // frame is still counted.
            comprobarListas();

            //Le indicamos a Move Action al actualizarlo que su posicion es la de los marcadores actualizados
            astronauta.move.setPosition(marcadoX, marcadoY);
            //Y muy importante, es un Action, necesitamos updatearlo con su delta como todas las Actions.
            astronauta.move.act(delta);
        }
        //Cuando el juego ha terminado
        else
        {
            //Si contiene el spray, lo eliminamos.
            if(stage.getActors().contains(spray, true)) spray.remove();
            //Si es mayor el tiempo lo eliminamos, si no, no se entra.
            if(TimeUtils.millis() - time > 1500)
            {
                //Eliminamos el astronauta.
                astronauta.remove();
                //Reset de tiempo
                time = TimeUtils.millis();
            }
            //Cuando el astronauta ya no esta en el stage, sacamos el resto del gameover.
            if(!stage.getActors().contains(astronauta, false))
            {
                //Movemos la puntuacion al centro
                puntuacion.setPosition(300, 300);
                //Cambiamos el color de la puntuacion a rojo.
                puntuacion.font.setColor(Color.RED);
                //Agregamos la imagen con un listener dentro, la cual es la que nos saca de nuevo al menu.
                stage.addActor(imgSalir);
            }
        }


    }

    public void sacarSpray()
    {
        //Si existe un spray, lo eliminamos.
        if(stage.getActors().contains(spray, true)) spray.remove();
        //sacamos el spray
        spray = new Spray(game);
        //vamos a utilizar cuatro cases con dos letras, por si hay que controlar cual textura
        //aplicamos la textura de un lateral o de otro. d L || i R  . u T || d D
        String letra1;
        // Builds the texture path from two letters. For example, a target right of and below the
        // astronaut gives "imagenes/sprayiu.png".
        if(marcadoX > astronauta.getX())
        {
            letra1 = "i";
        }
        else
        {
            letra1 = "d";
        }
        String letra2;
        if(marcadoY < astronauta.getY())
        {
            letra2 = "u";
        }
        else
        {
            letra2 = "d";
        }
        spray.setObjetoTexture("imagenes/spray"+letra1+letra2+".png");
        //teletransportamos el spray
        spray.setPosition(astronauta.getX(), astronauta.getY());
        //sacamos el sonido con un volumen determinado
        spra.play(sonidoVolumen);
        //agregamos el spray al stage
        stage.addActor(spray);


    }

    /**
     * Called once per 500 ms tick. It draws one slot and spawns into it only if that slot is free.
     */
    public void sacarEnemigos()
    {
        // enemigo ranges from 0 to 52. Values 0 to 10 (11 values) pick objeto1, each following
        // band of 10 picks the next slot, and 51 or 52 pick the bottle, about 2 chances in 53.
        int enemigo = (int)(Math.random() * 53);
        // Spawn height ranges from 0 to 399.
        int yaleatoria = (int)(Math.random() * 400);
        if(enemigo <= 10)
        {
            // A null slot is not found among the actors, so the first spawn of each kind always
            // goes ahead.
            if(!stage.getActors().contains(objeto1, false))
            {
                objeto1 = new ObjetoEspacial(game);
                // Objects enter at x = ANCHO, the right edge of the stage.
                objeto1.setPosition(ANCHO, yaleatoria);
                objeto1.setSize(128, 64);
                // The collision box starts at the actor position and is only set here.
                objeto1.bb.x = objeto1.getX();
                objeto1.bb.y = objeto1.getY();
                stage.addActor(objeto1);
                objetos.add(objeto1);
            }
        }
        else if(enemigo <= 20)
        {
            if(!stage.getActors().contains(objeto2, false))
            {
                objeto2 = new ObjetoEspacial(game);
                objeto2.setPosition(ANCHO, yaleatoria);
                objeto2.setObjetoTexture("imagenes/basura2.png");
                objeto2.setSize(64,64);
                objeto2.bb.x = objeto2.getX();
                objeto2.bb.y = objeto2.getY();
                stage.addActor(objeto2);
                objetos.add(objeto2);
            }
        }
        else if(enemigo <= 30)
        {
            if(!stage.getActors().contains(objeto3, false))
            {
                objeto3 = new ObjetoEspacial(game);
                objeto3.setPosition(ANCHO, yaleatoria);
                objeto3.setObjetoTexture("imagenes/basura3.png");
                objeto3.setSize(80,80);
                objeto3.bb.x = objeto3.getX();
                // This object's collision box sits 10 units above its drawn position.
                objeto3.bb.y = objeto3.getY() + 10;
                stage.addActor(objeto3);
                objetos.add(objeto3);
            }
        }
        else if(enemigo <= 40)
        {
            if(!stage.getActors().contains(objeto4, false))
            {
                objeto4 = new ObjetoEspacial(game);
                objeto4.setPosition(ANCHO, yaleatoria);
                objeto4.setObjetoTexture("imagenes/basura4.png");
                objeto4.setSize(128,128);
                objeto4.bb.x = objeto4.getX();
                objeto4.bb.y = objeto4.getY();
                stage.addActor(objeto4);
                objetos.add(objeto4);
            }
        }
        else if(enemigo <= 50)
        {
            if(!stage.getActors().contains(objeto5, false))
            {
                objeto5 = new ObjetoEspacial(game);
                objeto5.setPosition(ANCHO, yaleatoria);
                objeto5.setObjetoTexture("imagenes/basura5.png");
                objeto5.setSize(100,100);
                objeto5.bb.x = objeto5.getX();
                objeto5.bb.y = objeto5.getY();
                stage.addActor(objeto5);
                objetos.add(objeto5);
            }
        }
        else
        {
            // A bottle can only be in play if no other bottle is on the stage.
            if(enemigo > 50 && !stage.getActors().contains(botellaO2, false))
            {
                botellaO2 = new ObjetoEspacial(game);
                botellaO2.setPosition(ANCHO, yaleatoria);
                botellaO2.setObjetoTexture("imagenes/botellaoxigeno.png");
                botellaO2.setSize(20,60);
                botellaO2.bb.x = botellaO2.getX();
                botellaO2.bb.y = botellaO2.getY();
                stage.addActor(botellaO2);
                objetos.add(botellaO2);
            }
        }

    }



    //Eliminamos los objetos que salen por la izquierda; cada basura esquivada suma un punto
    private void comprobarListas()
    {
        // getRight() < 0 means the object has fully passed the left edge. Each piece of debris
        // that leaves this way scores one point.
        if(stage.getActors().contains(objeto1, false) && objeto1.getRight() < 0)
        {
            objeto1.remove();
            objetos.remove(objeto1);
            puntuacion.puntuacion++;
        }
        if(stage.getActors().contains(objeto2, false) && objeto2.getRight() < 0)
        {
            objeto2.remove();
            objetos.remove(objeto2);
            puntuacion.puntuacion++;
        }
        if(stage.getActors().contains(objeto3, false) && objeto3.getRight() < 0)
        {
            objeto3.remove();
            objetos.remove(objeto3);
            puntuacion.puntuacion++;
        }
        if(stage.getActors().contains(objeto4, false) && objeto4.getRight() < 0)
        {
            objeto4.remove();
            objetos.remove(objeto4);
            puntuacion.puntuacion++;
        }
        if(stage.getActors().contains(objeto5, false) && objeto5.getRight() < 0)
        {
            objeto5.remove();
            objetos.remove(objeto5);
            puntuacion.puntuacion++;
        }
        // The bottle is removed when it leaves the screen, but it scores nothing.
        if(stage.getActors().contains(botellaO2, false) && botellaO2.getRight() < 0)
        {
            botellaO2.remove();
            objetos.remove(botellaO2);
        }
    }

    private void comprobarColisiones()
    {
        for(int i = 0; i < objetos.size(); i++)
        {
            ObjetoEspacial alien = objetos.get(i);
            if(alien.bb.overlaps(astronauta.bb))
            {
                // Catching the bottle adds 10 health and takes it off the stage at once.
                if(alien == botellaO2)
                {
                  astronauta.sumHealth(10f);
                  objetos.remove(alien);
                  botellaO2.remove();
                }
                else
                {
                    golpe.play(sonidoVolumen);
                    // A struck object is only rotated and dropped from the list. It keeps moving
                    // on the stage and still scores when it leaves on the left.
                    alien.setRotation(90.0f);
                    objetos.remove(alien);
                    susto.play(sonidoVolumen);
                    astronauta.sumHealth(-0.10f);
                }
            }
        }
        // gameOver sets gameOn to false, so render stops calling this method from the next
        // frame on.
        if(astronauta.getHealth() <= 0)
        {
            gameOver();
        }
    }

    /**
     * Clears every object from both the stage and the list, so nothing stays behind in the
     * game-over view.
     */
    public void gameOver()
    {
        gameOn = false;
        if(stage.getActors().contains(objeto1, false))
        {
            objeto1.remove();
            objetos.remove(objeto1);
        }
        if(stage.getActors().contains(objeto2, false))
        {
            objeto2.remove();
            objetos.remove(objeto2);
        }
        if(stage.getActors().contains(objeto3, false))
        {
            objeto3.remove();
            objetos.remove(objeto3);
        }
        if(stage.getActors().contains(objeto4, false))
        {
            objeto4.remove();
            objetos.remove(objeto4);
        }
        if(stage.getActors().contains(objeto5, false))
        {
            objeto5.remove();
            objetos.remove(objeto5);
        }
        if(stage.getActors().contains(botellaO2, false))
        {
            botellaO2.remove();
            objetos.remove(botellaO2);
        }
        respirar.stop();
        // The score is submitted only when a player is signed in. Otherwise it is not stored
        // anywhere.
        if(game.swarmconnect.getSignedInGPGS())
        {
            game.swarmconnect.submitScoreGPGS(puntuacion.puntuacion);
        }
        astronauta.astronauta.setPlayMode(-1);
        astronauta.muerto();
    }


}
