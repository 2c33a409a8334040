package unnamed;

/** R8 name of kotlin.Unit, what a composable lambda returns. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
