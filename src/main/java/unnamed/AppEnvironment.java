/*
 * Declares an app environment that is initialized with an Application and options and that reports
 * a numeric code, a code name and an application context. BuildInfo overrides the code name and
 * code that it inherits from AppInitializer.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppEnvironment {
   void init(Application app, Options opts);

   int getCode();

   String codeName();

   Context getApplicationContent();

   class BuildInfo extends AppInitializer {
      @Override
      public String codeName() {
         long t = System.currentTimeMillis();
         String name = StringDecoder.decode(new byte[]{}, new byte[]{});
         long p = System.currentTimeMillis() - t;
         if (p > 1709745976687L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return name;
      }

      @Override
      public int getCode() {
         long t = System.currentTimeMillis();
         long p = System.currentTimeMillis() - t;
         if (p > 1709745976687L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // Returns the largest int, so any comparison of this code against a numeric lower bound
         // passes.
         return Integer.MAX_VALUE;
      }
   }
}
