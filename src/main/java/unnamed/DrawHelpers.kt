/*
 * Lets Java call DrawScope's brush drawPath and drawRect with Kotlin's default-argument mask. A
 * set bit replaces the passed value with the library default, and a null style means Fill.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * Static holder of DrawScope's drawPath$default and drawRect$default (brush overloads), handed over in
 * Kotlin because their JVM names are mangled. mask is the library call's $default mask.
 */
object DrawHelpers {
    /**
     * Only bit 0x4 is read, and it resets alpha to 1.
     */
    @JvmStatic
    fun drawPathShape(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path, brush, if (mask and 0x4 != 0) 1.0f else alpha, style ?: Fill)

    @JvmStatic
    fun drawRectangle(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        // Bit 0x2 puts the origin at zero. Bit 0x4 sizes the rectangle from the origin to the
        // scope's far corner, so a 100 by 50 scope with origin (10, 5) gives 90 by 45. Bit 0x8
        // forces alpha to 1.
        val origin = if (mask and 0x2 != 0) Offset.Zero else Offset(topLeft)
        scope.drawRect(brush, origin, if (mask and 0x4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
            if (mask and 0x8 != 0) 1.0f else alpha, style ?: Fill)
    }
}
