/*
 * Wraps the runtime's Updater value class so that Java can call its set and reconcile with a plain
 * Composer. Each call builds a fresh Updater around the composer and forwards to it.
 * updateKeyHash, apply and setInt only forward to setHash and applyReuse.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as RuntimeUpdater

/** Static holder of compose-runtime's Updater members (on the layout node), handed over in Kotlin (value class). */
object Updater {
    @JvmStatic
    fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = RuntimeUpdater<T>(composer).set(value, block)

    @JvmStatic
    fun <T> setHash(composer: Composer, hash: Int, block: T.(Int) -> Unit) = RuntimeUpdater<T>(composer).set(hash, block)

    @JvmStatic
    fun <T> applyReuse(composer: Composer, block: T.() -> Unit) = RuntimeUpdater<T>(composer).reconcile(block)

    // Callers' other names for setHash and applyReuse.
    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Int, block: T.(Int) -> Unit) = setHash(composer, hash, block)

    @JvmStatic
    fun <T> apply(composer: Composer, block: T.() -> Unit) = applyReuse(composer, block)

    @JvmStatic
    fun <T> setInt(composer: Composer, hash: Int, block: T.(Int) -> Unit) = setHash(composer, hash, block)
}
