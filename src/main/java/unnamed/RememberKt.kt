/*
 * Calls rememberSaveable for callers that hold a raw Composer. init computes the value the first
 * time, and the value is kept across recomposition and saved-state restore and computed again when
 * inputs change. The result is captured inside the ComposeHandOver.run block and returned.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Static holder of runtime-saveable's rememberSaveable, handed over in Kotlin (the saver overloads
 * are ambiguous from Java). The calls pass no key: it defaults to the composite key.
 */
object RememberKt {
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: Computation, composer: Composer, changed: Int): Any? {
        var value: Any? = null
        // init must not return null: the !! throws NullPointerException, because the type argument
        // Any is non-null.
        ComposeHandOver.run(composer) { value = rememberSaveable<Any>(*inputs) { init.invoke()!! } }
        return value
    }

    @JvmStatic
    fun rememberSaveableWithSaver(inputs: Array<Any?>, saver: Saver<Any, Any>, init: Computation, composer: Composer, changed: Int, mask: Int): Any? {
        var value: Any? = null
        // The saver turns the value into a saveable form and back again; without one, the value
        // itself has to be storable by the default saver.
        ComposeHandOver.run(composer) { value = rememberSaveable(*inputs, saver = saver) { init.invoke()!! } }
        return value
    }
}
