/*
 * offsetX and offsetY return a scale factor: 1 at progress 0, shrinking the layer by at most 48 dp
 * in width or 24 dp in height at progress 1.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

/**
 * Static holder of the predictive-back sheet scale (material3 calculatePredictiveBackScaleX/Y) and the
 * GraphicsLayerScope members whose JVM names are mangled (size, transformOrigin).
 */
object LayerOffsets {
    @JvmStatic
    fun offsetX(layer: GraphicsLayerScope, progress: Float): Float {
        val width = layer.size.width
        // Example: width 480 px at density 1 and progress 0.5 gives 1 - 24/480 = 0.95; a zero or
        // NaN width returns 1 and avoids a division by zero.
        return if (width.isNaN() || width == 0f) 1f else 1f - lerp(0f, minOf(with(layer) { 48.dp.toPx() }, width), progress) / width
    }

    @JvmStatic
    fun offsetY(layer: GraphicsLayerScope, progress: Float): Float {
        val height = layer.size.height
        return if (height.isNaN() || height == 0f) 1f else 1f - lerp(0f, minOf(with(layer) { 24.dp.toPx() }, height), progress) / height
    }

    @JvmStatic
    fun size(layer: GraphicsLayerScope): Long = layer.size.packedValue

    @JvmStatic
    fun setTransformOrigin(layer: GraphicsLayerScope, origin: Long) {
        // The high 32 bits hold the x pivot fraction and the low 32 bits the y fraction, each as a
        // float's raw bits.
        layer.transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
    }
}
