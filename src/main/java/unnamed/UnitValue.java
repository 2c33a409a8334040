/*
 * Exposes kotlin.Unit's single instance as a static field for Java draw lambdas to return.
 */
package unnamed;

import kotlin.Unit;

/** kotlin.Unit, the value the Stüve chart's draw lambda returns. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
