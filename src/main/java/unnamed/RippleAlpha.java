/*
 * Stateless holder for four fixed ripple alpha levels: every instance equals every other, and
 * hashCode and toString are built only from constants.
 */
package unnamed;

public final class RippleAlpha {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof RippleAlpha;
      }
   }

   @Override
   public final int hashCode() {
      // The constants are hashed in toString's order: dragged, focused, hovered, pressed.
      float pressedAlpha = 0.1F;
      int hash = Float.hashCode(0.16F);
      hash = DrawContextUtils.combine(0.1F, hash * 31, 31);
      hash = DrawContextUtils.combine(0.08F, hash, 31);
      return Float.hashCode(pressedAlpha) + hash;
   }

   @Override
   public final String toString() {
      return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
   }
}
