/*
 * A failing child never cancels this job or its other children, and with no parent nothing above
 * it cancels it.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Static holder for kotlinx.coroutines' SupervisorJob() with no parent. */
public final class Jobs {
    private Jobs() {
    }

    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
