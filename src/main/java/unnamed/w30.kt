package unnamed

import androidx.compose.ui.graphics.Color

/** R8 holder of Color.copy(alpha), handed over in Kotlin because its JVM name is mangled. */
object w30 {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
