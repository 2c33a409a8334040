/*
 * Picks a popup position next to a chart point and returns it as a packed integer offset. It tries
 * four placements, above, below, right and left of the point, clamps each inside the container,
 * and keeps the first one that stays clear of the point.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import java.util.ArrayList;

/**
 * The offset of a popup of popupSize (fourth) inside containerSize (third) beside the anchor
 * (first), a chart's selected point, kept clear of the 28 dp around it; second is the density.
 * Nothing in the app creates it.
 */
public final class PopupOffsetLambda implements ChartDrawable {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public PopupOffsetLambda(Object first, Object second, Object third, Object fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      {
         Offset anchor = (Offset)this.first;
         ChartDensity density = (ChartDensity)this.second;
         // Both sizes are read from their states on every call, so a popup that has just been
         // measured moves on the next invoke.
         State containerSize = (Selection)this.third;
         State popupSize = (Selection)this.fourth;
         long position = anchor.getPackedValue();
         // Packed sizes hold width in the high 32 bits and height in the low 32.
         long containerPacked = ((IntSize)containerSize.getValue()).getPackedValue();
         long popupPacked = ((IntSize)popupSize.getValue()).getPackedValue();
         // offset is both the gap kept from the point and the half-side of the square the popup
         // must not cover. margin pads each placement from the point and from the container edges.
         float offset = density.toPx(28.0F);
         float margin = density.toPx(8.0F);
         int containerWidth = (int)(containerPacked >> 32);
         int containerHeight;
         int popupWidthPx;
         int popupHeightPx;
         long packed;
         // Any non-positive container or popup dimension yields offset 0.
         if (containerWidth > 0 && (containerHeight = (int)(containerPacked & 0xffffffffL)) > 0
               && (popupWidthPx = (int)(popupPacked >> 32)) > 0
               && (popupHeightPx = (int)(popupPacked & 0xffffffffL)) > 0) {
            float popupWidth = (float)popupWidthPx;
            float popupHeight = (float)popupHeightPx;
            // Keeps a margin on the far side; if the popup is too big for that, the limit falls to
            // margin and the popup pins to the near margin.
            float maxX = (float)containerWidth - popupWidth - margin;
            // Raising the limit to margin also keeps each clamp range below from having its
            // minimum above its maximum.
            if (maxX < margin) {
               maxX = margin;
            }

            float height = (float)containerHeight;
            float maxY = height - popupHeight - margin;
            if (maxY < margin) {
               maxY = margin;
            }

            float halfWidth = popupWidth / 2.0F;
            // The anchor position stores the float bits of x high and y low.
            float anchorX = Float.intBitsToFloat((int)(position >> 32));
            float anchorY = Float.intBitsToFloat((int)(position & 0xffffffffL));
            // Above and below centre the popup horizontally on the point, while right and left
            // centre it vertically. Each placement leaves offset + margin between the popup's near
            // edge and the point.
            Vec2 above = new Vec2(anchorX - halfWidth, anchorY - offset - margin - popupHeight);
            Vec2 below = new Vec2(anchorX - halfWidth, anchorY + offset + margin);
            float halfHeight = popupHeight / 2.0F;
            Vec2 right = new Vec2(anchorX + offset + margin, anchorY - halfHeight);
            Vec2 left = new Vec2(anchorX - offset - margin - popupWidth, anchorY - halfHeight);
            // The container's vertical middle decides which side is tried first: in a container
            // 300 high, a point at y 151 tries above first.
            float halfContainer = height / 2.0F;
            Iterable candidates;
            // An anchor in the lower half tries above first, otherwise below first; right and left
            // follow.
            if (anchorY > halfContainer) {
               candidates = ArrayLists.asList(new Vec2[]{above, below, right, left});
            } else {
               candidates = ArrayLists.asList(new Vec2[]{below, above, right, left});
            }

            // clamped keeps the candidates in order of preference, which the search below relies
            // on.
            ArrayList clamped = new ArrayList<>(IterableUtils.sizeOrDefault(candidates, 10));
            for (Vec2 candidate : (Iterable<Vec2>)candidates) {
               // Candidates are clamped into the container before the overlap test, so clamping
               // can push one back over the anchor.
               clamped.add(new Vec2(MathUtils.clamp(candidate.x, margin, maxX), MathUtils.clamp(candidate.y, margin, maxY)));
            }

            // First placement that does not cover the area around the anchor.
            Vec2 chosen = null;
            int size = clamped.size();
            // Example with offset 28 px, margin 8 px, a 400 × 300 container, a 100 × 50 popup and
            // the point at (200, 100). Then maxX is 292 and maxY is 242. The point is in the upper
            // half, so below, at (150, 136), is tried first. Its top, 136, is not above 128, so it
            // does not overlap and is chosen.
            for (int index = 0; index < size; index++) {
               Vec2 candidate = (Vec2)clamped.get(index);
               // Overlap is tested against a square of side 2 × offset (28 dp each way) centred on
               // the anchor.
               boolean overlaps = candidate.x < anchorX + offset && candidate.x + popupWidth > anchorX - offset
                     && candidate.y < anchorY + offset && candidate.y + popupHeight > anchorY - offset;
               if (!overlaps) {
                  chosen = candidate;
                  break;
               }
            }

            // If every candidate overlaps, the preferred vertical side is used, clamped.
            if (chosen == null) {
               Vec2 fallback = anchorY > halfContainer ? above : below;
               chosen = new Vec2(MathUtils.clamp(fallback.x, margin, maxX), MathUtils.clamp(fallback.y, margin, maxY));
            }

            // If the chosen position rounds to (150, 136), packed becomes 150 << 32 | 136.
            int roundedX = Rounding.roundToInt(chosen.x);
            // X goes in the high bits; masking y keeps a negative y from overwriting them.
            packed = Rounding.roundToInt(chosen.y) & 0xffffffffL | (long)roundedX << 32;
         } else {
            packed = 0L;
         }

         result = IntOffsets.box(packed);
      }

      return result;
   }
}
