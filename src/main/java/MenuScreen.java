/*
 * Draws a vertical list of five menu labels and moves a highlight with the keys, opening screens
 * through the inherited navigator on FIRE, # or *. A dirty flag gates painting: show, each key
 * press and the hundredth idle tick set it, and paint clears it, so the list is redrawn only after
 * a change. Once tick has counted 100 idle frames, paint draws only the background, and the next
 * key press just brings the menu back.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends BaseScreen {

   private int selectedIndex = 0;
   private String[] menuItems = new String[]{"演示", "开始游戏", "高分榜", "关于", "退出"};
   // Idle ticks; at 100 the menu is hidden until the next key press
   private int frameCounter = 0;

   public final void show() {
      dirty = true;
      frameCounter = 0;
   }

   public final void paint(Graphics graphics) {
      if (!dirty) {
         return;
      }

      dirty = false;
      int lineHeight = graphics.getFont().getHeight() + 4;
      int totalHeight;
      int y;
      // If all rows fit, the block is centred: five 20-pixel rows in a 160-pixel screen start at y
      // = 30. Otherwise the selected row is put at mid-height, and rows far from it may fall
      // off-screen.
      if ((totalHeight = this.menuItems.length * lineHeight) < this.height) {
         y = (this.height - totalHeight) / 2;
      } else {
         y = (this.height / 2) - (this.selectedIndex * lineHeight);
      }

      super.drawBackground(graphics);
      if (this.frameCounter >= 100) {
         return;
      }

      for (int i = 0; i < this.menuItems.length; ++i) {
         graphics.setColor(0);
         if (this.selectedIndex == i) {
            graphics.setColor(255);
         }

         // The selected row is filled blue with a white outline and white text; the other rows are
         // black with a grey outline and cyan text.
         graphics.fillRect(10, y, this.width - 20, lineHeight - 2);
         graphics.setColor(10066329);
         if (this.selectedIndex == i) {
            graphics.setColor(16777215);
         }

         graphics.drawRect(10, y, this.width - 20, lineHeight - 2);
         graphics.setColor(65535);
         if (this.selectedIndex == i) {
            graphics.setColor(16777215);
         }

         graphics.drawString(this.menuItems[i], this.width / 2, y + 1, Graphics.TOP | Graphics.HCENTER);
         y += lineHeight;
      }

   }

   public final void handleKey(int key) {
      // The key that wakes the menu is used up here, so it can neither move the selection nor open
      // a screen.
      if (this.frameCounter >= 100) {
         this.frameCounter = 0;
         this.dirty = true;
         System.gc();
         return;
      }

      switch(key) {
      case Canvas.UP:
         // The selection stops at the first and last rows and does not wrap around.
         if (this.selectedIndex > 0) {
            --this.selectedIndex;
         }
         break;
      case Canvas.DOWN:
         if (this.selectedIndex < this.menuItems.length - 1) {
            ++this.selectedIndex;
         }
         break;
      case Canvas.FIRE:
         switch(this.selectedIndex) {
         case 0:
            this.navigator.open(23);
            break;
         case 1:
            this.navigator.open(11);
            break;
         case 2:
            this.navigator.nextScreen = ResourceLoader.load("n", "c");
            this.navigator.open(15);
            break;
         case 3:
            this.navigator.open(16);
            break;
         case 4:
            this.navigator.open(0);
         }
         break;
      case Canvas.KEY_POUND:
         this.navigator.open(911);
         break;
      case Canvas.KEY_STAR:
         this.navigator.open(23);
         break;
      }

      this.frameCounter = 0;
      this.dirty = true;
      System.gc();
   }

   public final void tick() {
      ++this.frameCounter;
      // The == test sets dirty only once, when the limit is reached, and not on every later tick.
      if(this.frameCounter == 100) {
         this.dirty = true;
      }
   }
}
