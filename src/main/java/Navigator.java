/*
 * Canvas that keeps screens by integer id and passes paint, keys and a 100 ms tick loop to
 * whichever one is current. open must run before the canvas is shown or its thread starts, since
 * paint, keyPressed and run use current unchecked.
 */
import java.util.Hashtable;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class Navigator extends Canvas implements Runnable {

   public Object nextScreen;
   private MIDlet midlet;
   private Hashtable screens = new Hashtable();
   private BaseScreen current;
   private Image buffer;

   public Navigator(MIDlet midlet) {
      this.midlet = midlet;
      this.buffer = Image.createImage(this.getWidth(), this.getHeight());
   }

   public final void add(int id, BaseScreen screen) {
      screen.navigator = this;
      screen.width = this.getWidth();
      screen.height = this.getHeight();
      this.screens.put(new Integer(id), screen);
   }

   public final void open(int id) {
      BaseScreen screen = (BaseScreen) this.screens.get(new Integer(id));
      // Id 0 exits even with no screen stored under it; an unknown nonzero id leaves the current
      // screen as it is.
      if (id == 0) {
         this.midlet.notifyDestroyed();
      } else if (screen != null) {
         this.current = screen;
         screen.show();
      }
   }

   public final void paint(Graphics graphics) {
      // Screens draw into the off-screen buffer, sized once at construction, and the whole image
      // is then copied to the display.
      this.current.paint(this.buffer.getGraphics());
      graphics.drawImage(this.buffer, 0, 0, 0);
   }

   public final void keyPressed(int keyCode) {
      int action = this.getGameAction(keyCode);
      this.current.handleKey(action != 0 ? action : keyCode);
   }

   public final void run() {
      try {
         while (true) {
            this.current.tick();
            this.repaint();
            Thread.sleep(100);
         }
      } catch (InterruptedException e) {
      }
   }
}
