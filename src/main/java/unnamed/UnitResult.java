package unnamed;

import kotlin.Unit;

/** The Unit that the first commit's lambdas return under R8's name: kotlin.Unit itself. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
