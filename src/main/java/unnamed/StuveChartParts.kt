/*
 * Gathers the remembered state holders, pointer and modifier callbacks, and Compose hand-overs
 * that the Stüve chart wires together. Size changes write the canvas width and height into
 * ChartLimits. The pointer handler reads the current drag and hit-test functions out of Selection
 * states at each event, and a slider drag turns a pixel delta into a new ΔT held in another
 * ChartLimits. The marker lives in a Selection that gestures set and the back handler clears, and
 * the semantics lambda turns the read-out value into a state description.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import java.util.Locale
import kotlin.math.pow
import androidx.compose.runtime.Composer as RuntimeComposer

// The Stüve chart's state, gestures and modifiers (UiUtils.StuveChart), under the names it calls.

/** A state the Stüve chart remembers (mutableStateOf): the marker, the top altitude, the drag and hit-test functions. */
class Selection<T>(value: T) : MutableState<T> by mutableStateOf(value)

/** A float state the Stüve chart remembers (mutableFloatStateOf): the parcel start's ΔT and the canvas size; SkewTChart reads currentValue(). */
class ChartLimits(value: Float) : MutableFloatState by mutableFloatStateOf(value) {
    /**
     * A plain read of floatValue; read during composition or drawing, it subscribes the reader to
     * changes like any snapshot state.
     */
    fun currentValue(): Float = floatValue
}

/** A horizontal drag on the parcel-start slider under the plot, by dx pixels. */
fun interface DragCallback {
    fun onDrag(dx: Float)
}

/**
 * The slider's drag: the parcel start moves by dx along the bottom pressure (kept within the plot),
 * and the chart limits hold its temperature less the surface temperature (ΔT). Nothing while the
 * plot has no width.
 */
class ChartDragLambda(
    private val plotWidth: Float, private val scale: ChartScale, private val surfaceTemperature: Float, private val bottomPressure: Float,
    private val left: Float, private val right: Float, private val bottom: Float, private val density: ChartDensity, private val limits: ChartLimits,
) : DragCallback {
    /**
     * Works in pixel space: the current ΔT becomes an x position, is shifted by dx, clamped to the
     * plot's left and right edges, then turned back into a temperature at the bottom pressure.
     * With the start at x 120, dx 30 and right at 140, the start stops at 140 and ΔT becomes the
     * temperature there less surfaceTemperature.
     */
    override fun onDrag(dx: Float) {
        // A zero or negative width means the plot has not been laid out yet, so a drag then leaves
        // ΔT unchanged.
        if (plotWidth <= 0f) return
        // limits holds ΔT, so the surface temperature is added back to get the absolute
        // temperature that the scale maps.
        val x = scale.xFor(limits.floatValue + surfaceTemperature, bottomPressure) + dx
        // Clamping before converting keeps the parcel start inside the plot however far the finger
        // travels.
        limits.floatValue = scale.temperatureAt(x.coerceIn(left, right), bottomPressure) - surfaceTemperature
    }
}

/** Whether a pointer at an Offset starts on the parcel-start slider, below the plot. */
class ChartOffsetLambda(private val plotWidth: Float, private val scale: ChartScale, private val limits: ChartLimits, private val kind: Int) :
    ChartDrawable {
    /**
     * Only the vertical position counts: any point lower on screen than scale.endPx starts a
     * slider drag, and with no plot width nothing does.
     */
    override fun invoke(offset: Any?): Any = plotWidth > 0f && (offset as Offset).y > scale.endPx
}

/** Back while a marker is shown clears it. */
class SelectionBackLambda(private val selection: Selection<Marker?>, private val kind: Int) : Computation {
    override fun compute(): Any {
        // Writing null to the Selection is the whole action; Unit is returned because a
        // Computation must yield a value.
        selection.value = null
        return Unit
    }
}

/**
 * The Stüve canvas's modifier lambdas: 10 keeps its size (width in first, height in second), 11 its
 * semantics: the read-out's θ (label, K) while a marker or the slider sets it.
 */
class ChartModifierLambda(private val kind: Int, private val first: Any?, private val second: Any?) : ChartDrawable {
    override fun invoke(value: Any?): Any {
        // Kind 10 is fed the IntSize from onSizeChanged; every other kind is fed the semantics
        // receiver.
        if (kind == 10) {
            val size = value as androidx.compose.ui.unit.IntSize
            (first as ChartLimits).floatValue = size.width.toFloat()
            (second as ChartLimits).floatValue = size.height.toFloat()
        } else {
            // A null read-out sets no description. A value of 299.6f reads as "θ 300 K", and
            // Locale.US keeps the digits the same on every device.
            val label = first as Float?
            if (label != null) (value as SemanticsPropertyReceiver).stateDescription = String.format(Locale.US, "θ %.0f K", label)
        }
        return Unit
    }
}

/**
 * The Stüve chart's pointer input: each gesture runs GestureZoomCoroutine, where one finger that
 * starts on the slider under the plot drags the parcel start, elsewhere a tap or drag sets the
 * marker and two fingers zoom the chart's top altitude (onTopAltitude).
 */
class ChartPointerHandler(
    private val onTopAltitude: ChartDrawable, private val altitude: Selection<Float>, private val marker: Selection<Marker?>,
    private val drag: Selection<DragCallback>, private val onSlider: Selection<ChartDrawable>,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        val gesture = GestureZoomCoroutine(
            object : (Any?, Any?) -> Any? {
                // The hit-test receives raw x and y floats and packs them into an Offset for the
                // slider check.
                override fun invoke(x: Any?, y: Any?): Any? = onSlider.value.invoke(Offset(x as Float, y as Float))
            },
            object : () -> Any? {
                override fun invoke(): Any? = altitude.value
            },
            object : (Any?) -> Any? {
                override fun invoke(value: Any?): Any? {
                    // A null marker from the gesture clears the selection, just as back does.
                    marker.value = value as Marker?
                    return Unit
                }
            },
            onTopAltitude,
            object : (Any?) -> Any? {
                override fun invoke(dx: Any?): Any? {
                    drag.value.onDrag(dx as Float)
                    return Unit
                }
            },
            null,
        )
        // awaitEachGesture runs the block once per gesture and waits until every pointer is up
        // before starting the next, for as long as the pointer input lives.
        awaitEachGesture(gesture as suspend AwaitPointerEventScope.() -> Unit)
    }
}

/** Restart of UiUtils.StuveChart. */
class StuveChartRestart(
    private val data: SoundingData, private val altitudeKm: Float, private val units: DisplayUnits, private val onTopAltitude: ChartDrawable,
    private val modifier: Modifier, private val changed: Int,
) : (RuntimeComposer, Int) -> Unit {
    /**
     * Calls StuveChart again with the captured arguments; bit 0 is set on the captured changed
     * flags before ComposeUtils.changedFlags converts them.
     */
    override fun invoke(composer: RuntimeComposer, flags: Int) =
        UiUtils.StuveChart(data, altitudeKm, units, onTopAltitude, modifier, Composer.of(composer), ComposeUtils.changedFlags(changed or 1))
}

/** Modifier.pointerInput(key1, key2, handler) (mask 4 leaves out the keys array). */
class PointerInputElement(key1: Any?, key2: Any?, handler: PointerInputEventHandler, mask: Int) : Modifier by Modifier.pointerInput(key1, key2, handler)

/** compose-ui's semantics modifier. */
object SemanticsModifiers {
    /**
     * properties receives the SemanticsPropertyReceiver itself, which is what
     * ChartModifierLambda's non-10 kinds expect.
     */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: ChartDrawable): Modifier =
        modifier.semantics(mergeDescendants) { properties.invoke(this) }
}

/** The Compose calls that the Stüve chart makes through Logger2, CanvasKt and MathUtils, handed over here. */
object StuveComposables {
    /**
     * BackHandler intercepts system back only while enabled is true.
     */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Computation, composer: RuntimeComposer) =
        ComposeHandOver.run(composer) { BackHandler(enabled) { onBack.invoke() } }

    /**
     * Each draw pass wraps Compose's DrawScope in a new ChartDrawScope before calling onDraw.
     */
    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: ChartDrawable, composer: RuntimeComposer) =
        ComposeHandOver.run(composer) { Canvas(modifier) { onDraw.invoke(ChartDrawScope(this)) } }

    @JvmStatic
    fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /**
     * onSize receives each new IntSize, matching what ChartModifierLambda kind 10 reads.
     */
    @JvmStatic
    fun onSizeChanged(modifier: Modifier, onSize: ChartDrawable): Modifier = modifier.onSizeChanged { onSize.invoke(it) }

    /** The potential temperature θ (K) of air at temperature (°C) and pressure (hPa). */
    @JvmStatic
    fun potentialTemperature(temperature: Float, pressure: Float): Float = ((temperature + 273.15) * (1000.0 / pressure).pow(0.2857)).toFloat()
}

/** A stroke style as the Stüve chart builds it (Stroke(width, miter, cap, join) with its default mask). */
class StrokeSpec(private val width: Float, private val miter: Float, private val cap: Int, private val join: Int, private val mask: Int) {
    /**
     * A getter, so each read builds a new Stroke from the stored numbers.
     */
    val stroke: androidx.compose.ui.graphics.drawscope.Stroke get() = ChartDrawScope.stroke(width, miter, cap, join, mask)
}

/** A dash path effect as the Stüve chart builds it (an Android DashPathEffect in Compose's PathEffect). */
class DashEffectWrapper(effect: android.graphics.PathEffect) {
    /**
     * Converted once when the wrapper is built; every read returns the same PathEffect.
     */
    @JvmField
    val pathEffect: androidx.compose.ui.graphics.PathEffect = effect.toComposePathEffect()
}
