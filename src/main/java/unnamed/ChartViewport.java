/*
 * Immutable value type holding three altitude limits in kilometres for a chart view: the top
 * currently shown, the default top and the maximum top. Equality compares each float with
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which keeps it consistent with the
 * Float.hashCode values used in hashCode.
 */
package unnamed;

public final class ChartViewport {
   public final float visibleTopAltitudeKm;
   public final float defaultTopAltitudeKm;
   public final float maxTopAltitudeKm;

   public ChartViewport(float visibleTopAltitudeKm, float defaultTopAltitudeKm, float maxTopAltitudeKm) {
      this.visibleTopAltitudeKm = visibleTopAltitudeKm;
      this.defaultTopAltitudeKm = defaultTopAltitudeKm;
      this.maxTopAltitudeKm = maxTopAltitudeKm;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChartViewport)) {
         return false;
      } else {
         ChartViewport viewport = (ChartViewport)other;
         if (Float.compare(this.visibleTopAltitudeKm, viewport.visibleTopAltitudeKm) != 0) {
            return false;
         } else if (Float.compare(this.defaultTopAltitudeKm, viewport.defaultTopAltitudeKm) != 0) {
            return false;
         } else {
            return Float.compare(this.maxTopAltitudeKm, viewport.maxTopAltitudeKm) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are hashed in the same order equals checks them: visible first, then default folded
      // in by combine from hash * 31, then the max hash added last.
      int hash = Float.hashCode(this.visibleTopAltitudeKm);
      hash = DrawContextUtils.combine(this.defaultTopAltitudeKm, hash * 31, 31);
      return Float.hashCode(this.maxTopAltitudeKm) + hash;
   }

   @Override
   public final String toString() {
      // startString takes the first four pieces, and the max field and closing bracket are
      // appended to the builder it returns.
      return DrawContextUtils.startString("ForecastChartViewport(visibleTopAltitudeKm=", this.visibleTopAltitudeKm, ", defaultTopAltitudeKm=", this.defaultTopAltitudeKm, ", maxTopAltitudeKm=").append(this.maxTopAltitudeKm).append(")").toString();
   }
}
