/*
 * Picks its behaviour from kind on every call, so one class serves several unrelated lambdas. The
 * argument must have the type its kind reads, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * One-argument lambdas, one per kind: 7 reads a Point's altitude, 8 its temperature, 11 tells
 * whether Resources are in night mode; 1, 2, 4 and 5 are the read-only settings fields'
 * onValueChange, which ignores the text.
 */
public final class LabelSpec implements ChartDrawable {
    public final int kind;

    public LabelSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 7:
                return ((Point) value).altitude;
            case 8:
                return ((Point) value).temperature;
            case 11:
                // Only the night bits of uiMode count, so a night UI still reads true whatever
                // other mode flags are set.
                return (((Resources) value).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            case 1:
            case 2:
            case 4:
            case 5:
                return kotlin.Unit.INSTANCE;
            default:
                // An unlisted kind fails when it is called, not when it is constructed.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
