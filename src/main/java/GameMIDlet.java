/*
 * Starts the app: registers a MenuScreen as screen 1 and opens it before showing the Navigator and
 * starting its thread, so current is set before the first paint or tick.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMIDlet extends MIDlet {

   public final void startApp() {
      Navigator navigator = new Navigator(this);
      navigator.add(1, new MenuScreen());
      navigator.open(1);
      Display.getDisplay(this).setCurrent(navigator);
      new Thread(navigator).start();
   }

   public final void pauseApp() {
   }

   public final void destroyApp(boolean unconditional) {
   }
}
