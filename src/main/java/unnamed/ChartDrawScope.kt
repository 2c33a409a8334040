/*
 * Bridges Compose drawing to the Java chart drawers. The Canvas host wraps each DrawScope in
 * ChartDrawScope, which delegates every DrawScope member to the wrapped scope and adds
 * ChartDensity's toPx helpers. The companion unpacks long-encoded geometry and colours, applies
 * the default-argument masks and calls the real DrawScope functions. All packing shares one
 * layout: x or width in the high 32 bits and y or height in the low 32, as raw float bits, so pack
 * and the x and low readers must stay exact mirrors. ChartDensity.of gives code holding only a
 * Density the same helpers.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

/**
 * The draw scope of the chart drawers: the Canvas hosts hand the real DrawScope over in this
 * adapter, which adds the density conversions of ChartDensity and the size as a packed long.
 * Its companion holds the Compose DrawScope calls the chart drawers make from Java, handed over in
 * Kotlin because their JVM names are mangled: drawRect, drawRoundRect (of a colour or a brush),
 * drawLine, drawCircle and drawPath with Kotlin's default-argument mask (a set bit leaves that
 * parameter at its default); Offset, Size and CornerRadius cross as packed longs, colours as
 * Color longs, text units as packed TextUnit longs.
 */
class ChartDrawScope(private val base: DrawScope) : ChartDensity, DrawScope by base {
    /** The size, width in the high 32 bits and height in the low 32 bits. */
    fun getSize(): Long = getSize(this)

    companion object {
        // Reads the float stored in the high 32 bits.
        private fun x(packed: Long) = Float.fromBits((packed ushr 32).toInt())
        // toInt keeps only the low 32 bits, which are read back as a float.
        private fun low(packed: Long) = Float.fromBits(packed.toInt())
        // The low half is masked, because a float with its sign bit set, such as a negative y,
        // would otherwise sign-extend and overwrite x.
        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        // The long is taken as Compose's packed Color value, not as an ARGB int.
        private fun color(value: Long) = Color(value.toULong())
        // Codes 1 and 2 choose Round and Square. Any other value falls back to Butt.
        private fun cap(value: Int) = when (value) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
        // Codes 1 and 2 choose Round and Bevel. Any other value falls back to Miter.
        private fun join(value: Int) = when (value) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }

        @JvmStatic
        fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            // Each mask bit is 1 shl the parameter's position in DrawScope's own function, with
            // color first. That is why the style bit is 16 here but 8 in drawPath and 32 for the
            // brush round rect. A clear style bit with a null style throws at the !!.
            val origin = if (mask and 2 != 0) Offset.Zero else Offset(x(topLeft), low(topLeft))
            // The default size fills the scope from the origin onward. For example, a 100×50 scope
            // with origin (10, 5) gives 90×45.
            val extent = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(x(size), low(size))
            scope.drawRect(color(color), origin, extent, if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style!!)
        }

        @JvmStatic
        fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
            val origin = if (mask and 2 != 0) Offset.Zero else Offset(x(topLeft), low(topLeft))
            val extent = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(x(size), low(size))
            // A set bit 8 draws square corners.
            val corner = if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(x(cornerRadius), low(cornerRadius))
            scope.drawRoundRect(color(color), origin, extent, corner, if (mask and 16 != 0) Fill else style!!)
        }

        @JvmStatic
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) {
            // Bits 8, 16 and 32 pick the hairline width, the default cap and no path effect. The
            // start and end points have no default and are always read.
            scope.drawLine(
                color(color), Offset(x(start), low(start)), Offset(x(end), low(end)),
                if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
                if (mask and 16 != 0) Stroke.DefaultCap else cap(cap),
                if (mask and 32 != 0) null else pathEffect,
            )
        }

        @JvmStatic
        fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
            // Bit 2 makes the circle as large as fits, at half the shorter side. Bit 4 centres it
            // in the scope.
            scope.drawCircle(
                color(color), if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
                if (mask and 4 != 0) scope.center else Offset(x(center), low(center)),
                style = if (mask and 16 != 0) Fill else style!!,
            )
        }

        @JvmStatic
        fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) {
            // Only the style may default here, and a set bit 8 fills the path.
            scope.drawPath(path, color(color), style = if (mask and 8 != 0) Fill else style!!)
        }

        @JvmStatic
        fun drawRoundRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
            val origin = if (mask and 2 != 0) Offset.Zero else Offset(x(topLeft), low(topLeft))
            val extent = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(x(size), low(size))
            val corner = if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(x(cornerRadius), low(cornerRadius))
            // In the brush variant style comes after alpha, so its default bit is 32, not 16.
            scope.drawRoundRect(brush, origin, extent, corner, style = if (mask and 32 != 0) Fill else style!!)
        }

        /** Stroke(width, miter, cap, join) with its default-argument mask (bit 1 miter, 2 cap, 4 join, 8 and 16 the path effect). */
        @JvmStatic
        fun stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
            width, if (mask and 2 != 0) Stroke.DefaultMiter else miter,
            if (mask and 4 != 0) Stroke.DefaultCap else cap(cap), if (mask and 8 != 0) Stroke.DefaultJoin else join(join),
        )

        // Packs the scope's size in the same layout that x and low read.
        @JvmStatic
        fun getSize(scope: DrawScope): Long = pack(scope.size.width, scope.size.height)

        // Same packing, for a DrawContext whose size is read outside a scope.
        @JvmStatic
        fun getSize(context: DrawContext): Long = pack(context.size.width, context.size.height)

        @JvmStatic
        fun setSize(context: DrawContext, size: Long) {
            // Unpacks with the same halves that getSize packs, so the two round-trip exactly.
            context.size = Size(x(size), low(size))
        }

        /** DrawTransform.clipRect; op 0 is ClipOp.Difference, 1 ClipOp.Intersect. */
        @JvmStatic
        fun clipRect(transform: DrawTransform, left: Float, top: Float, right: Float, bottom: Float, op: Int) =
            transform.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
    }
}

/** The Density of the chart drawers, with toPx of a dp value and of a packed sp TextUnit. */
interface ChartDensity : Density {
    /**
     * dp.toPx scales by this density.
     */
    fun toPx(dp: Float): Float = dp.dp.toPx()

    /**
     * Only the low 32 bits are read as the value, and the unit is always taken as sp, whatever
     * type the packed long carries.
     */
    fun toPx(textUnit: Long): Float = TextUnit(Float.fromBits(textUnit.toInt()), TextUnitType.Sp).toPx()

    /**
     * Wraps a plain Density. The toPx helpers come from ChartDensity and every other member is
     * delegated to base.
     */
    private data class Of(val base: Density) : ChartDensity, Density by base

    companion object {
        /** The adapter of a composition's density; equal for the same density, so it can key remember. */
        @JvmStatic
        fun of(density: Density): ChartDensity = density as? ChartDensity ?: Of(density)
    }
}
