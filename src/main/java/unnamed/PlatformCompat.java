/*
 * Thin static wrappers over Android platform calls: creating a bitmap with a colour space, casting
 * to an autofill callback, setting a configuration's colour mode, and setting autofill importance
 * and a view structure's input type.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;

public abstract class PlatformCompat {
    public static Bitmap createBitmap(int i, int i2, Bitmap.Config config, ColorSpace colorSpace) {
        // Passes null display metrics and hasAlpha = true to Bitmap.createBitmap.
        return Bitmap.createBitmap(null, i, i2, config, true, colorSpace);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        // This is a plain cast, so an object of any other type throws ClassCastException.
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void setImportantForAutofill(AutofillTarget autofillTarget) {
        autofillTarget.setImportantForAutofill(1);
    }

    public static void setSensitiveInputType(ViewStructure viewStructure) {
        viewStructure.setInputType(129);
    }
}
