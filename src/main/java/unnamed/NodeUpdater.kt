package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** R8 holder of compose-runtime's Updater members (on the layout node), handed over in Kotlin (value class). */
object NodeUpdater {
    @JvmStatic
    fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, hash: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(hash, block)

    @JvmStatic
    fun <T> init(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
}
