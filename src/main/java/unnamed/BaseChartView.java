/*
 * Abstract Android View base that also implements ViewHost; every subclass must pass a Context,
 * and DEFAULT_STYLE is fixed at 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseChartView extends View implements ViewHost {
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
        new FlagSet(4);
    }

    public BaseChartView(Context context) {
        super(context);
    }
}
