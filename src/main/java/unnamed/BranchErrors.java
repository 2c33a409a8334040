package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * R8 outlines of an exhaustive Kotlin `when` that matched no branch.
 */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
