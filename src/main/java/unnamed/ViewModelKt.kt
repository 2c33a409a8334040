/*
 * Gives Java callers dp padding modifiers and the view-model factory for the forecast route.
 * paddingWithDefaults zeroes each side whose mask bit is set, so mask 5 zeroes start and end and
 * keeps top and bottom. defaultFactory reads LocalContext through ComposeHandOver, unwraps it to
 * an activity, and wraps that activity's default factory in a FactoryHolder.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Static holder: padding modifiers in dp (mangled JVM names, handed over in Kotlin) and the view-model
 * factory the forecast route asks for (Hilt's createHiltViewModelFactory: inside navigation the
 * activity's factory, which creates the app's view models; otherwise none, so the owner's own).
 */
object ViewModelKt {
    @JvmStatic
    fun padding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)

    /** padding(start, top, end, bottom) with the library call's $default mask (bit set = 0.dp). */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)

    @JvmStatic
    fun defaultFactory(owner: ViewModelStoreOwner, composer: Composer): FactoryHolder? {
        // An owner that is not a back stack entry gets null at once, before the context is read.
        if (owner !is NavBackStackEntry) return null
        var context: Context? = null
        ComposeHandOver.run(composer) { context = LocalContext.current }
        // Each step moves to the wrapper's base context, stopping at the first activity or at a
        // context that is not a wrapper; a null or non-activity context at the end gives null.
        while (context is ContextWrapper && context !is ComponentActivity) context = (context as ContextWrapper).baseContext
        return (context as? ComponentActivity)?.defaultViewModelProviderFactory?.let { FactoryHolder(it) }
    }
}
