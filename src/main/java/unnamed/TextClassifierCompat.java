/*
 * Static helpers that create text classification and selection request builders for a span of text
 * and set a window's display-cutout layout mode; two of the methods do nothing.
 */
package unnamed;

import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextSelection;

public abstract class TextClassifierCompat {

    public static TextClassification.Request.Builder createClassificationRequest(CharSequence charSequence, int i2, int i3) {
        // i2 and i3 pass unchanged as the start and end of the span within charSequence.
        return new TextClassification.Request.Builder(charSequence, i2, i3);
    }

    public static TextSelection.Request.Builder createSelectionRequest(CharSequence charSequence, int i2, int i3) {
        return new TextSelection.Request.Builder(charSequence, i2, i3);
    }

    public static void noOpLayout() {
    }

    public static void noOpSafeArea() {
    }

    public static void setCutoutAlways(WindowManager.LayoutParams attrs) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, which lets the window extend into the cutout
        // on every edge.
        attrs.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams attrs) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        attrs.layoutInDisplayCutoutMode = 1;
    }
}
