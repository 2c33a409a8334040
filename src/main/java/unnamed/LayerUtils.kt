/*
 * Thin top-level wrappers that Java code calls as static LayerUtils methods. dpSize packs two dp
 * values into one Long. circleLayer takes all twenty positional arguments but forwards only the
 * id, the source and the four named expressions, dropping the rest.
 */
@file:JvmName("LayerUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.maplibre.compose.expressions.ast.Expression
import org.maplibre.compose.layers.CircleLayer
import org.maplibre.compose.sources.GeoJsonSource

// Static functions (handed over in Kotlin because their JVM names are mangled): a packed DpSize,
// Modifier.testTag, and maplibre-compose's CircleLayer with every parameter in order, the ones the
// map uses named (colour, radius, stroke colour and width).

fun dpSize(widthDp: Float, heightDp: Float): Long = DpSize(widthDp.dp, heightDp.dp).packedValue

fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

/**
 * The casts only restate the type argument; generic arguments are erased at run time, so no type
 * check happens here.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun circleLayer(
    id: String, source: GeoJsonSource, p3: Any?, p4: Float, p5: Any?, p6: Boolean, p7: Any?, p8: Any?, p9: Any?,
    p10: Any?, color: Expression<*>, p12: Any?, radius: Expression<*>, p14: Any?, strokeColor: Expression<*>,
    strokeWidth: Expression<*>, p17: Any?, p18: Any?, p19: Any?, p20: Any?,
) = CircleLayer(
    id, source, color as Expression<Color>, radius as Expression<Dp>, strokeColor as Expression<Color>,
    strokeWidth as Expression<Dp>,
)
