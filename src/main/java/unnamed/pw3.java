package unnamed;

import kotlin.Unit;

/** The Unit that the chart drawers return under R8's name: a is kotlin.Unit itself. */
public final class pw3 {
    public static final Unit a = Unit.INSTANCE;

    private pw3() {
    }
}
