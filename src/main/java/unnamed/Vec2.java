/*
 * Holds an immutable x and y pair in pixels.
 */
package unnamed;

/** A point in pixels, a popup's candidate place (PopupOffsetLambda). */
public final class Vec2 {
   public final float x;
   public final float y;

   public Vec2(float x, float y) {
      this.x = x;
      this.y = y;
   }
}
