package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

/** R8 holder of Compose Color functions, handed over in Kotlin: c = Color(Long), Y = lerp, j0 = toArgb. */
object qg1 {
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun Y(start: Long, stop: Long, fraction: Float): Long = lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

    @JvmStatic
    fun j0(color: Long): Int = Color(color.toULong()).toArgb()
}
