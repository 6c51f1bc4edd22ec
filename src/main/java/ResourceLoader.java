/*
 * Reads the class-path resource /folder/name whole, byte by byte, and decodes it as UTF-8; any
 * failure, including a missing resource whose null stream throws on read, yields null.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class ResourceLoader {

   public static String load(String folder, String name) {
      try {
         InputStream in = ResourceLoader.class.getResourceAsStream("/" + folder + "/" + name);
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         int b;
         while ((b = in.read()) != -1) {
            out.write(b);
         }

         in.close();
         return new String(out.toByteArray(), "UTF-8");
      } catch (Exception e) {
         // Missing or unreadable
         return null;
      }
   }
}
