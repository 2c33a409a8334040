/*
 * Always throws NoWhenBranchMatchedException, so a call to noBranch marks code that no value
 * should reach.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for an exhaustive Kotlin `when` that matched no branch.
 */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
