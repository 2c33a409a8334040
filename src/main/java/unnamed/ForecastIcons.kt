/*
 * Exposes Compose size and fill modifiers as static methods that take plain floats. Each method
 * converts its floats to dp before chaining the modifier onto the one given. Every call returns a
 * new chain and leaves its argument untouched, so callers must keep the result.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Static holder of Compose layout modifiers, handed over in Kotlin because their JVM names are
 * mangled: wrapContentSize, requiredSize, size and height in dp, fillMaxWidth(fraction), fillMaxSize,
 * heightIn in dp (mask bit 1: min left unspecified).
 */
object ForecastIcons {
    @JvmStatic
    fun wrapSize(modifier: Modifier): Modifier = modifier.wrapContentSize()

    /**
     * requiredSize forces exactly this size even when the parent's constraints are tighter; size
     * below yields to those constraints.
     */
    @JvmStatic
    fun requiredSize(modifier: Modifier, sizeDp: Float): Modifier = modifier.requiredSize(sizeDp.dp)

    /**
     * The fraction is of the available width: 0.5 takes half of it and 1 all of it.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun size(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)

    @JvmStatic
    fun height(modifier: Modifier, heightDp: Float): Modifier = modifier.height(heightDp.dp)

    /**
     * Both fields are built once, when the object loads, as a fill-max-size modifier on the empty
     * chain.
     */
    @JvmField
    val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    @JvmField
    val fullSize: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun fill(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * A mask value of 2 leaves the maximum unspecified in the same way. With mask 3 neither bound
     * applies. With mask 0, min 40 and max 120, the height stays within 40 to 120 dp.
     */
    @JvmStatic
    fun fadeIn(modifier: Modifier, minDp: Float, maxDp: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else minDp.dp, if (mask and 2 != 0) Dp.Unspecified else maxDp.dp)
}
