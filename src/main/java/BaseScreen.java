/*
 * Base for screens a Navigator hosts: add sets width, height and navigator, then the Navigator
 * drives show, paint, handleKey and tick.
 */
import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen {

   boolean dirty;
   int width;
   int height;
   Navigator navigator;

   public abstract void show();

   public abstract void paint(Graphics graphics);

   public abstract void handleKey(int key);

   public abstract void tick();

   public final void drawBackground(Graphics graphics) {
      graphics.setColor(0);
      graphics.fillRect(0, 0, this.width, this.height);
   }
}
