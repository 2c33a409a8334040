/*
 * Lets Java code compose a LazyColumn with a modifier and list content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Static holder of foundation's LazyColumn as ComposeLambda case 5 calls it (the parameters not
 * passed keep their defaults): modifier and the list content.
 */
object Channels {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun lazyList(modifier: Modifier, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Boolean, p8: Any?, content: ChartDrawable) {
        // The content block hands the LazyListScope receiver to content as its one argument, so
        // the ChartDrawable function gets the scope to add items to.
        LazyColumn(modifier) { content.invoke(this) }
    }
}
