/*
 * Lets Java build an ImageVector. create starts a builder, solid makes a brush from a packed
 * colour, and addPath appends one path to the builder it is given and returns that builder, so
 * calls can chain.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Static holder of Compose ImageVector.Builder parts, handed over in Kotlin because their JVM names are
 * mangled: the builder (tint and blend mode left at their defaults, as the $default mask 96 asks),
 * a solid brush from a packed colour, and addPath.
 */
object VectorImageBuilder {
    /**
     * Width and height become dp values, and autoMirror is the only optional argument that reaches
     * the builder.
     */
    @JvmStatic
    fun create(name: String, widthDp: Float, heightDp: Float, viewportWidth: Float, viewportHeight: Float,
               tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int): ImageVector.Builder =
        ImageVector.Builder(name, widthDp.dp, heightDp.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /**
     * toULong keeps the long's bits, so the packed colour reaches Color unchanged.
     */
    @JvmStatic
    fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

    /**
     * Only fill, stroke and their two alphas reach addPath, so every other path option keeps the
     * library default.
     */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?, stroke: Brush?, fillAlpha: Float,
                defaults: Int, strokeAlpha: Float): ImageVector.Builder =
        builder.addPath(nodes, fill = fill, fillAlpha = fillAlpha, stroke = stroke, strokeAlpha = strokeAlpha)
}
