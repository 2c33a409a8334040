/*
 * Invoking content through the cast runs it directly in the caller's composer with changed flags
 * 0. run adds no group of its own, so the body's groups sit where the caller stands.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable body at the caller's position in the composition. The holders below use it to
 * hand a Java call (composer and flags last) over to a Compose function whose JVM name is mangled.
 */
internal object ComposeHandOver {
    @Suppress("UNCHECKED_CAST")
    fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
