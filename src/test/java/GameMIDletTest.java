/*
 * Runs the MIDlet in a headless emulator, then drives a Navigator with keys and ticks and finds
 * the menu highlight by scanning one pixel column for pure blue.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import org.junit.*;
import org.microemu.MIDletBridge;

public class GameMIDletTest {

   static GameMIDlet midlet;
   static Navigator started;
   MenuScreen menu = new MenuScreen();
   Navigator navigator = new Navigator(midlet);
   int line = Font.getDefaultFont().getHeight() + 4;
   int top = (this.navigator.getHeight() - 5 * this.line) / 2 + 1;

   {
      this.navigator.add(1, this.menu);
      this.navigator.open(1);
   }

   @BeforeClass
   public static void start() throws Exception {
      org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "GameMIDlet"});
      while (started == null) {
         started = (Navigator) Display.getDisplay(midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet()).getCurrent();
         Thread.sleep(500); // till shown and painted
      }
   }

   void press(int action, int times) {
      for (int i = 0; i < times; ++i) {
         this.navigator.keyPressed(this.navigator.getKeyCode(action));
      }
   }

   // First blue row, or 300
   int blue() {
      Image image = Image.createImage(99, 300);
      this.navigator.paint(image.getGraphics());
      int[] rgb = new int[300];
      // Reads column x = 12, rows 0 to 299, one pixel per row, into rgb.
      image.getRGB(rgb, 0, 1, 12, 0, 1, 300);
      int y = 0;
      while (y < 300 && rgb[y] != 0xFF0000FF) {
         ++y;
      }
      return y;
   }

   @Test
   public void startShowsMenu() throws Exception {
      this.navigator = started;
      assertEquals(this.top, this.blue());
      Thread.sleep(12000); // 100 ticks of its thread
      assertEquals(300, this.blue());
   }

   @Test
   public void upDownStopAtEnds() {
      this.press(Canvas.UP, 1);
      assertEquals(this.top, this.blue());
      this.press(Canvas.DOWN, 9);
      // Nine downs from the first row stop at the fifth, four lines lower.
      assertEquals(this.top + 4 * this.line, this.blue());
      this.press(Canvas.UP, 1);
      assertEquals(this.top + 3 * this.line, this.blue());
   }

   @Test
   public void choicesOpenTheirScreensOrExit() {
      this.press(Canvas.FIRE, 1); // nothing under 23 yet
      int[] ids = {23, 11, 15, 16, 23, 911};
      for (int i = 0; i < 6; ++i) {
         MenuScreen screen = new MenuScreen();
         this.navigator.add(ids[i], screen);
         // The first four choices are taken with FIRE, the last two by sending the characters '*'
         // and '#' as key codes.
         this.navigator.keyPressed(i < 4 ? this.navigator.getKeyCode(Canvas.FIRE) : "*#".charAt(i - 4));
         assertTrue(screen.dirty);
         this.navigator.open(1);
         this.press(Canvas.DOWN, 1);
      }
      assertEquals("", this.navigator.nextScreen);
      assertNull(ResourceLoader.load("n", "x"));
      this.press(Canvas.FIRE, 1); // 退出
      assertNull(MIDletBridge.getMIDletContext(midlet));
   }

   @Test
   public void idleHidesMenu() {
      for (int i = 0; i < 100; ++i) {
         assertEquals(this.top, this.blue());
         this.menu.tick();
      }
      assertEquals(300, this.blue());
      this.press(Canvas.DOWN, 1);
      assertEquals(this.top, this.blue());
   }

   @Test
   public void selectedStartsMidScreenWhenItemsDontFit() {
      this.menu.height = 40;
      this.press(Canvas.DOWN, 1);
      // 21 is half the 40-pixel height plus the same one-pixel offset that top adds.
      assertEquals(21, this.blue());
   }
}
