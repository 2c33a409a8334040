package unnamed

import androidx.compose.ui.geometry.Offset

/** Static holder of Offset arithmetic on packed offsets, handed over in Kotlin (value class). */
object OffsetMath {
    /** Offset.times(operand) of a packed offset. */
    @JvmStatic
    fun scale(operand: Float, packed: Long): Long = (Offset(packed) * operand).packedValue

    /** Offset equality of two packed offsets. */
    @JvmStatic
    fun samePosition(a: Long, b: Long): Boolean = Offset(a) == Offset(b)
}
