package unnamed;

import kotlin.Unit;

/** The Unit that the Stüve chart's draw lambda returns under R8's name: kotlin.Unit itself. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
