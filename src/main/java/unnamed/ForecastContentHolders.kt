/*
 * Puts Compose layout, modifier and runtime calls behind plain objects and classes, so the
 * forecast column can call them with an explicit composer and change flags. Modifier results come
 * back boxed in UiModifier or in delegating classes. Composable work runs inside
 * ComposeHandOver.run on the caller's composer, which is why each holder takes that composer. The
 * file-level suppression lifts Kotlin's visibility checks for the library members used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.util.WeakHashMap
import androidx.compose.runtime.Composer as RuntimeComposer

// The holders and lambda classes that ForecastChartContent (the forecast screen's column) calls.

/** compose-runtime's Updater, under the names ForecastChartContent calls. */
object NodeUpdater {
    /**
     * Each member forwards its arguments unchanged, in the order the callers pass them (composer
     * first, then the block and its value or hash).
     */
    @JvmStatic
    fun <T, V> set(composer: RuntimeComposer, block: T.(V) -> Unit, value: V) = Updater.set(composer, block, value)

    @JvmStatic
    fun <T> setKeyHash(composer: RuntimeComposer, hash: Int, block: T.(Int) -> Unit) = Updater.setHash(composer, hash, block)

    @JvmStatic
    fun <T> run(composer: RuntimeComposer, block: T.() -> Unit) = Updater.applyReuse(composer, block)
}

/** Modifier.testTag. */
object TagModifiers {
    /**
     * testTag lets UI tests find the node by its tag. The result is a new chain, and the argument
     * is left as it was.
     */
    @JvmStatic
    fun withTag(modifier: Modifier, tag: String) = UiModifier(modifier.testTag(tag))
}

/** Modifier.then. */
object ModifierOps {
    @JvmStatic
    fun combine(modifier: Modifier, other: Modifier) = UiModifier(modifier.then(other))
}

/** Arrangement.Top. */
object Arrangements {
    /**
     * Top packs the children against the top edge with no space between them.
     */
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}

/** foundation-layout's BoxWithConstraints; the content gets the scope, the composer and its flags. */
object LayoutBox {
    /**
     * Runs BoxWithConstraints inside the caller's composer. A null alignment falls back to
     * TopStart. content is typed Any and is turned into a three-argument composable that gets the
     * box scope, the current composer and flags 0.
     */
    @JvmStatic
    fun render(modifier: Modifier, alignment: Alignment?, content: Any, composer: RuntimeComposer, changed: Int) = ComposeHandOver.run(composer) {
        BoxWithConstraints(modifier, alignment ?: Alignment.TopStart) {
            ComposeSupport.function3(content).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** WindowInsetsHolder's map of views to their insets holder, which ForecastChartContent reads. */
object WindowInsetsCache {
    /**
     * Keys are held weakly, so an entry goes away once nothing else refers to its view.
     */
    @JvmField
    val views = WeakHashMap<Any, Any>()
}

/** A modifier as ForecastChartContent holds it (the holders' results it hands to the layout). */
class UiModifier(modifier: Modifier) : Modifier by modifier

/** Window insets as ForecastChartContent holds them (InsetsProvider's). */
class InsetsValue(insets: WindowInsets) : WindowInsets by insets

/** The current WindowInsetsHolder, its safe-drawing insets as insets. */
class InsetsProvider private constructor(@JvmField val insets: InsetsValue) {
    companion object {
        @JvmStatic
        fun of(composer: RuntimeComposer): InsetsProvider {
            // safeDrawing can only be read during composition. It is therefore captured into this
            // local from inside ComposeHandOver.run and wrapped only after that block has run,
            // which the non-null assertion depends on.
            var insets: WindowInsets? = null
            ComposeHandOver.run(composer) { insets = WindowInsets.safeDrawing }
            return InsetsProvider(InsetsValue(insets!!))
        }
    }
}

/** Modifier.windowInsetsPadding(insets); kind is not read. */
class InsetsPadding(insets: WindowInsets, kind: Int) : Modifier by Modifier.windowInsetsPadding(insets)

/** ColumnScope.weight(weight, fill). */
class LayoutWeight(weight: Float, fill: Boolean) : Modifier by weighted(weight, fill)

/**
 * weight is an extension inside ColumnScope, so ColumnScopeInstance supplies that receiver outside
 * any column. The weight must be positive, as ColumnScope.weight requires.
 */
private fun weighted(weight: Float, fill: Boolean) = with(ColumnScopeInstance) { Modifier.weight(weight, fill) }

/** The favourite dialog's open state: 6 opens it (the star), 7 closes it (dismiss). */
class StateAction(private val state: MutableState<Boolean>, private val kind: Int) : Computation {
    override fun compute(): Any {
        // Any kind other than 6, not only 7, closes the dialog. Writing the state recomposes
        // whatever reads it.
        state.value = kind == 6
        return Unit
    }
}
