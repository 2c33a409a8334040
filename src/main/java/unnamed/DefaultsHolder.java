/*
 * Exposes the constant DEFAULT, set to 0 when the class initializes.
 */
package unnamed;

import androidx.collection.MutableIntList;

public abstract class DefaultsHolder {
   public static final int DEFAULT;

   static {
      DEFAULT = 0;
      new MutableIntList(0);
   }
}
