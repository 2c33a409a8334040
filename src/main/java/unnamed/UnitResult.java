/*
 * Exposes kotlin.Unit's single instance as a static field for Java lambdas to return.
 */
package unnamed;

import kotlin.Unit;

/** kotlin.Unit, the value the lambdas return. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
