package unnamed

import androidx.compose.runtime.Composer

/**
 * R8 holder of Compose's node Updater (a value class, so its JVM names are mangled): set a node
 * property, set the key hash, reconcile.
 */
object Updater {
    @JvmStatic
    fun <T, V> set(composer: Composer, setter: T.(V) -> Unit, value: V) =
        androidx.compose.runtime.Updater<T>(composer).set(value, setter)

    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, hash: Int, setter: T.(Int) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(hash, setter)

    @JvmStatic
    fun <T> apply(composer: Composer, block: T.() -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).reconcile(block)
}
