/*
 * Lets Java code reach Compose functions whose JVM names are mangled, passing plain floats, packed
 * longs and the composer through static methods. Composable work either runs directly under
 * @Composable or goes through ComposeHandOver.run with the caller's composer. Icon's tint arrives
 * as a long and is turned back into a Color from its packed bits.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sydafen.R
import com.sydafen.model.ForecastSnapshot

/**
 * Static holder of Compose modifier and icon functions, handed over in Kotlin because their JVM names
 * are mangled: padding(all) in dp; material3's Icon; toScaled is maplibre-compose's const(Float). emptyState is the
 * app's text for an empty favourites list.
 */
object IconKt {
    /**
     * The float is read as dp, so 16f gives 16.dp of padding on all four sides.
     */
    @JvmStatic
    fun padding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)

    /** material3's Icon(ImageVector) in the packed tint colour. */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int,
             defaults: Int) = ComposeHandOver.run(composer) { Icon(imageVector, contentDescription, modifier, Color(tint.toULong())) }

    /**
     * The factory's result is cast, so a factory that returns another type fails here with
     * ClassCastException.
     */
    @JvmStatic
    fun toScaled(value: Float): FloatValue = FloatValue.FACTORY.create(value) as FloatValue

    @JvmStatic
    @Composable
    fun emptyState(modifier: Modifier?) {
        // The caller's modifier, or the empty Modifier when it is null, gets 16 dp of padding and
        // the test tag that UI tests look the text up by.
        Text(
            stringResource(R.string.favorites_empty),
            (modifier ?: Modifier).padding(16.dp).testTag("favorites_empty"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /** The forecast's icon composable ComposeLambda case 1 restarts (nothing creates this case); it draws nothing. */
    @JvmStatic
    @Composable
    fun drawIcon(snapshot: ForecastSnapshot, onSelect: ChartDrawable, onDismiss: Computation) {
    }

    /** The icon modifier of ComposeLambda case 2 (a library box): the modifier unchanged. */
    @JvmStatic
    fun applyIcon(modifier: Modifier, callback: ChartDrawable): Modifier = modifier
}
