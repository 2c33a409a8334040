/*
 * Wraps Compose and lifecycle values in small named types that Java callers pass around, mostly
 * through Kotlin interface delegation, so every interface member is forwarded to the held value.
 * Alongside these are adapters that unpack packed values (a text alignment, an integer offset, a
 * colour) and builders for vector icons. PathBuilder collects path nodes, SolidBrush supplies
 * fills and strokes, and ImageVectorBuilder assembles them into an ImageVector.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.graphics.vector.PathBuilder as RuntimePathBuilder

// The Compose values the forecast screens hold: each is the library's own value (delegated to) or
// the small type the screens build, with the members they call.

/** Modifier.Companion, the empty modifier. */
object ModifierCompanion : Modifier by Modifier

/** An Alignment.Horizontal (Alignments.centerHorizontally). */
class HorizontalAlignment(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

/** A Box's Alignment (Alignments.center). */
class BoxAlignment(alignment: Alignment) : Alignment by alignment

/** A Box's measure policy (BoxKt.boxMeasurePolicy). */
class BoxMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/** The State that collectAsStateWithLifecycle gives (AnimationKt.collectAsState). */
class StateFlowHolder<T>(state: State<T>) : State<T> by state

/** A view-model factory (ViewModelKt.defaultFactory). */
class FactoryHolder(factory: ViewModelProvider.Factory) : ViewModelProvider.Factory by factory

/** A boxed TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
class TextCallback(@JvmField val value: Int) {
    /**
     * Indexes TextAlign's values by value - 1, so 3 gives index 2, Center. A value of 0, or above
     * 6, throws IndexOutOfBoundsException.
     */
    val textAlign: TextAlign get() = TextAlign.values()[value - 1]
}

/** IntOffset boxed from its packed value (x high, y low), as a Java lambda returns it. */
object IntOffsets {
    /**
     * The upper 32 bits give x and the lower 32 bits give y, each as a signed int. (5 shl 32) or 3
     * gives x 5, y 3.
     */
    @JvmStatic
    fun box(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}

/** The options of the forecast's chart area that ForecastChartContent hands on: its drag offset (DpHolder). */
interface ChartOptions

/** A remembered float state in dp (mutableFloatStateOf); floatValue() reads it. */
class DpHolder(value: Float) : ChartOptions, MutableFloatState by mutableFloatStateOf(value) {
    /**
     * Reads through the delegated state, so a read during composition is recorded for
     * recomposition like any other state read.
     */
    fun floatValue(): Float = floatValue
}

/**
 * A Saver of a save and a restore function (runtime-saveable's Saver(save, restore)); kind is not
 * read.
 */
class StateHolder(private val kind: Int, private val save: Function2<SaverScope, Any?, Any?>, private val restore: Function1<Any, Any?>) :
    Saver<Any?, Any> {
    /**
     * Calls the save function with the SaverScope as its first argument. Returning null means
     * nothing is saved for this value.
     */
    override fun SaverScope.save(value: Any?): Any? = save.invoke(this, value)

    /**
     * Receives the saved form back. A null result makes rememberSaveable fall back to its initial
     * value.
     */
    override fun restore(value: Any): Any? = restore.invoke(value)
}

/** A solid fill of a packed colour (SolidColor), for ImageVectorBuilder.addPath. */
class SolidBrush(color: Long) {
    @JvmField
    val brush: Brush = VectorImageBuilder.solid(color)
}

/** A vector path's builder (PathBuilder); nodes is its live list of path nodes. */
class PathBuilder(capacity: Int, unused: Boolean) {
    private val path = RuntimePathBuilder()

    @JvmField
    val nodes: List<PathNode> = path.nodes

    /**
     * Absolute commands use viewport coordinates. The Relative ones offset from the current point,
     * and the reflective curves mirror the previous curve's second control point.
     */
    fun moveTo(x: Float, y: Float) = path.moveTo(x, y)
    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)
    fun horizontalLineToRelative(dx: Float) = path.horizontalLineToRelative(dx)
    fun verticalLineToRelative(dy: Float) = path.verticalLineToRelative(dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.curveTo(x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = path.reflectiveCurveTo(x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    /**
     * Adds a segment back to the start of the current subpath.
     */
    fun close() = path.close()
}

/** An ImageVector's builder (ImageVector.Builder), through the VectorImageBuilder holder. */
class ImageVectorBuilder(name: String, widthDp: Float, heightDp: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
                         tintBlendMode: Int, autoMirror: Boolean, defaults: Int) {
    /**
     * Built at construction, so the size, viewport and tint are fixed before any path is added.
     */
    private val builder = VectorImageBuilder.create(name, widthDp, heightDp, viewportWidth, viewportHeight, tintColor, tintBlendMode,
        autoMirror, defaults)

    /**
     * The Compose builder is single use: after build it rejects further paths and another build.
     */
    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: SolidBrush?, stroke: SolidBrush?, fillAlpha: Float, defaults: Int,
                    strokeAlpha: Float) {
            VectorImageBuilder.addPath(builder.builder, nodes, fill?.brush, stroke?.brush, fillAlpha, defaults, strokeAlpha)
        }
    }
}
