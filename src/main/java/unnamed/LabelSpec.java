package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * R8-merged one-argument lambdas, one per kind: 7 reads a Point's altitude, 8 its temperature, 11
 * tells whether Resources are in night mode.
 */
public final class LabelSpec implements o31 {
    public final int kind;

    public LabelSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object value) {
        switch (this.kind) {
            case 7:
                return ((Point) value).altitude;
            case 8:
                return ((Point) value).temperature;
            case 11:
                return (((Resources) value).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
