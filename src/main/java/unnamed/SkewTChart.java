/*
 * Draws a sounding chart onto a Compose draw scope: background, plot frame, a skewed temperature
 * grid, pressure grid lines, three families of guide curves, the temperature and dew-point
 * profiles, a parcel path, an optional surface-level line, wind barbs and text labels. All layout
 * comes from the draw size and the density. A ChartScale built for the chosen pressure window maps
 * every temperature and pressure to pixels. Plot content is drawn inside a canvas save, clip and
 * restore. The frame, the bottom indicator and all text are drawn afterwards without the clip, so
 * they can sit in the margins and over the plot. Paint order matters: each later draw covers the
 * earlier ones.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.compose.ui.graphics.drawscope.DrawContext;

/**
 * Immutable drawing callback. Its fields are set once by the constructor and only read by invoke,
 * which receives the draw scope as an Object and always returns UnitValue.INSTANCE.
 */
public final class SkewTChart implements ChartDrawable {

    public final ChartDensity density;
    public final long backgroundColor;
    public final SoundingData data;
    /**
     * Passed as the last argument to both parcel-path builders when a path is derived from the
     * marker or from the limit temperature.
     */
    public final List points;
    /**
     * Passed only to parcelPathFromTemperature, together with points.
     */
    public final List extraLines;

    public final DisplayUnits unitFormatter;
    public final Paint labelPaint;
    public final Paint tempPaint;
    public final Paint dewPaint;
    public final Paint windPaint;
    public final long labelColor;
    /**
     * Read through UiUtils.getStateValue. A null value means no marker is active, and that choice
     * switches the parcel path, the overlay and the label branches below.
     */
    public final Selection selection;
    /**
     * Added to limits.currentValue() both for the parcel start temperature and for the x of the
     * indicator under the plot.
     */
    public final float offset;
    /**
     * Turned into a pressure by altitudeToPressure, which proposes the top of the pressure axis.
     */
    public final float scale;
    public final long textColor;
    public final long tickColor;
    public final long gridColor;
    /**
     * Its currentValue() of exactly 0 means no temperature-based parcel path is built when no
     * marker is active.
     */
    public final ChartLimits limits;

    public SkewTChart(
            long backgroundColor,
            SoundingData data,
            float scale,
            ChartDensity density,
            long gridColor,
            long tickColor,
            float offset,
            Selection selection,
            long labelColor,
            List points,
            List extraLines,
            ChartLimits limits,
            Paint labelPaint,
            Paint tempPaint,
            Paint dewPaint,
            DisplayUnits unitFormatter,
            long textColor,
            Paint windPaint
    ) {
        this.backgroundColor = backgroundColor;
        this.data = data;
        this.scale = scale;
        this.density = density;
        this.gridColor = gridColor;
        this.tickColor = tickColor;
        this.offset = offset;
        this.selection = selection;
        this.labelColor = labelColor;
        this.points = points;
        this.extraLines = extraLines;
        this.limits = limits;
        this.labelPaint = labelPaint;
        this.tempPaint = tempPaint;
        this.dewPaint = dewPaint;
        this.unitFormatter = unitFormatter;
        this.textColor = textColor;
        this.windPaint = windPaint;
    }


    /**
     * Each step reads the selection afresh, so within one call the same marker value is fetched
     * several times rather than cached.
     */
    @Override
    public final Object invoke(Object obj) {
        ChartDrawScope drawScope = (ChartDrawScope) obj;
        SoundingData metrics = this.data;
        ArrayList dataPoints = metrics.windSamples;
        Number surfaceLevel = metrics.cclPressure;
        AbstractList curveTop = metrics.temperatureProfile;
        ArrayList pathPoints = metrics.parcelPath;

        // Fills the whole canvas first, so an early return still leaves a cleared background.
        DrawScope.drawRectDefault(drawScope, this.backgroundColor, 0L, drawScope.getSize(), 0.0f, null, 122);
        // The bottom of the axis sits 20 pressure units below the surface value, capped at 1050.
        // For example, a surface of 1013 gives 1033, and a surface of 1040 gives 1060, which is
        // capped to 1050.
        float maxPressure = metrics.surfacePressure + 20.0f;
        if (maxPressure > 1050.0f) {
            maxPressure = 1050.0f;
        }
        float topPressureAxis = CloudBaseCalculator.altitudeToPressure(this.scale);
        // Clamps the top to at least 250 and at most 50 below the bottom, so the window is
        // normally at least 50 units tall. With maxPressure 1033 and a proposed top of 200, the
        // top becomes 250.
        float minPressure = RangeUtils.coerceIn(topPressureAxis, 250.0f, maxPressure - 50.0f);
        ChartDensity density = this.density;
        // The margins are given in dp. The right side reserves barbGap plus barbColumnWidth for
        // the wind column, so the plot ends that far left of the canvas edge.
        float leftMargin = density.toPx(40.0f);
        float barbGap = density.toPx(42.0f);
        float barbColumnWidth = density.toPx(58.0f);
        float bottomMargin = density.toPx(34.0f);
        float topMargin = density.toPx(16.0f);
        // The draw size is a packed long: width in the high 32 bits and height in the low 32 bits,
        // each a float's raw bits.
        float chartRight = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - barbGap - barbColumnWidth;
        float chartBottom = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - bottomMargin;
        float drawableWidth = chartRight - leftMargin;
        float drawableHeight = chartBottom - topMargin;

        // On a canvas too small to hold the margins, only the background is drawn.
        if (drawableWidth <= 0.0f || drawableHeight <= 0.0f) {
            return UnitValue.INSTANCE;
        }

        // The scaler maps temperature and pressure to pixels inside the rectangle from
        // leftMargin/topMargin to chartRight/chartBottom. Its temperatureRange bounds the isotherm
        // ticks.
        ChartScale scaler = CloudBaseCalculator.createScale(metrics, minPressure, maxPressure, leftMargin, chartRight, topMargin, chartBottom);
        ValueRange range = scaler.temperatureRange;
        float maxTemp = range.end;
        float minTemp = range.start;

        ArrayList tempsToDraw = new ArrayList();
        float tempRange = maxTemp - minTemp;
        // The tick spacing grows with the span. A span of 12 gives 2, a span of 30 gives 5, and a
        // span of 40 gives 10.
        float tStep = tempRange <= 8.0f ? 1.0f : tempRange <= 18.0f ? 2.0f : tempRange <= 34.0f ? 5.0f : 10.0f;
        // Starts at the first multiple of the step that is not below minTemp. With minTemp -13 and
        // step 5, ceil(-2.6) is -2, so ticks run -10, -5, … The 0.01 slack keeps a tick that lands
        // on maxTemp despite float rounding.
        float start = (float) Math.ceil(minTemp / tStep) * tStep;
        for (float t = start; t <= maxTemp + 0.01f; t += tStep) {
            tempsToDraw.add(t);
        }
        // Fall back to the range ends when no tick fits into the range
        Iterable temperatureTicks = tempsToDraw.isEmpty() ? ListUtils.listOf(new Float[]{minTemp, maxTemp}) : tempsToDraw;

        // The same levels are reused for the horizontal grid lines, the left pressure labels and
        // the right altitude labels.
        Iterable standardPressures = CloudBaseCalculator.pressureGridLevels(minPressure, drawableHeight);

        Selection activeData = this.selection;
        Marker chartMarker = UiUtils.getStateValue(activeData);
        Float markerCloudBase = null;
        if (chartMarker != null) {
            // The marker's y is converted through the scaler and clamped into the pressure window.
            // Then the scaler gives the temperature at the marker's x for that pressure. The
            // result stays null when no marker is set.
            float yPos = UiUtils.valueToPosition(scaler, chartMarker.getY());
            float markerPressureHpa = RangeUtils.coerceIn(yPos, minPressure, maxPressure);
            markerCloudBase = scaler.temperatureAt(chartMarker.x, markerPressureHpa);
        }

        // Offsets and sizes are packed as two floats in one long (x in the high bits, y in the low bits)
        long plotAreaOffset = ((long) Float.floatToRawIntBits(leftMargin) << 32) | (Float.floatToRawIntBits(topMargin) & 4294967295L);
        long plotAreaSize = ((long) Float.floatToRawIntBits(drawableWidth) << 32) | (Float.floatToRawIntBits(drawableHeight) & 4294967295L);
        // Fills only the plot rectangle. Offset and size are packed the same way as the draw size.
        DrawScope.drawRectDefault(drawScope, this.gridColor, plotAreaOffset, plotAreaSize, 0.0f, null, 120);

        SkewTDrawing.drawDataBackground(drawScope, metrics, topMargin, chartBottom, chartRight, new ScaleLabelProvider(scaler, 0), density);

        float cloudBaseOffset = this.offset;
        List parcelPoints = this.points;
        List extraPoints = this.extraLines;
        ChartLimits chartLimits = this.limits;

        // The canvas state is saved and clipped to the plot rectangle, so grid lines and curves
        // that leave the window are cut at its edges. The finally block restores the state even if
        // a draw throws.
        DrawContext drawContext = drawScope.getDrawContext();
        long previousSize = ChartDrawScope.getSize(drawContext);
        drawContext.getCanvas().save();
        try {
            ChartDrawScope.clipRect(drawContext.getTransform(), leftMargin, topMargin, chartRight, chartBottom, 1);

            for (Object temp : temperatureTicks) {
                float tempValue = ((Number) temp).floatValue();
                // The int cast truncates, and values at multiples of 20, such as -20, 0 and 20,
                // get the stronger alpha. Every step of 1, 2, 5 or 10 eventually hits them.
                boolean isMajor = ((int) tempValue) % 20 == 0;
                long lineColor = ColorAlpha.withAlpha(isMajor ? 0.35f : 0.15f, this.tickColor);
                // Each isotherm runs from its x at the bottom pressure to its x at the top
                // pressure. Because xFor depends on pressure, the line is slanted rather than
                // vertical.
                long lineStart = ((long) Float.floatToRawIntBits(scaler.xFor(tempValue, maxPressure)) << 32) | (Float.floatToRawIntBits(UiUtils.logScaleToValue(scaler, maxPressure)) & 4294967295L);
                long lineEnd = ((long) Float.floatToRawIntBits(scaler.xFor(tempValue, minPressure)) << 32) | (Float.floatToRawIntBits(UiUtils.logScaleToValue(scaler, minPressure)) & 4294967295L);
                DrawScope.drawLineDefault(drawScope, lineColor, lineStart, lineEnd, drawScope.toPx(1.0f), 0, null, 496);
            }

            for (Object pressure : standardPressures) {
                float pressureValue = ((Number) pressure).floatValue();
                // Multiples of 200, such as 1000, 800 and 600, are drawn stronger than other
                // levels such as 850.
                long lineColor = ColorAlpha.withAlpha((int) pressureValue % 200 == 0 ? 0.4f : 0.2f, this.tickColor);
                long lineStart = ((long) Float.floatToRawIntBits(leftMargin) << 32) | (Float.floatToRawIntBits(UiUtils.logScaleToValue(scaler, pressureValue)) & 4294967295L);
                long lineEnd = ((long) Float.floatToRawIntBits(chartRight) << 32) | (Float.floatToRawIntBits(UiUtils.logScaleToValue(scaler, pressureValue)) & 4294967295L);
                DrawScope.drawLineDefault(drawScope, lineColor, lineStart, lineEnd, drawScope.toPx(1.0f), 0, null, 496);
            }

            Iterator stdMrIt = AtmosphereUtil.adiabatTemperatures().iterator();
            while (stdMrIt.hasNext()) {
                float mr = ((Number) stdMrIt.next()).floatValue();
                ArrayList filteredPressures = new ArrayList();
                // Keeps only the shared pressure levels inside the window, with both ends
                // inclusive. The list is rebuilt on every pass of the outer loop with the same
                // result.
                for (Object p : CloudBaseCalculator.pressureLevels) {
                    float pVal = ((Number) p).floatValue();
                    if (minPressure <= pVal && pVal <= maxPressure) {
                        filteredPressures.add(p);
                    }
                }
                SkewTDrawing.drawIsopleth(drawScope, filteredPressures, new LineSpec(3, mr), new LineStyleProvider(scaler, 0), leftMargin, chartRight, topMargin, chartBottom, ColorAlpha.withAlpha(0.32f, ColorFactory.fromArgb(4283341668L)), drawScope.toPx(1.0f), null);
            }

            // Pressures from the bottom to the top in steps of 25, used as the sample points of
            // the next dashed curve family.
            List rhClipPath = CloudBaseCalculator.stepRange(maxPressure, minPressure, 25.0f);

            // Each value becomes one dashed 6/4 dp curve, drawn with style kind 1 and LineSpec
            // kind 1.
            Iterator rhIt = AtmosphereUtil.moistAdiabatTemperatures.iterator();
            while (rhIt.hasNext()) {
                float rhValue = ((Number) rhIt.next()).floatValue();
                LineSpec rhSpec = new LineSpec(1, rhValue);
                LineStyleProvider rhStyle = new LineStyleProvider(scaler, 1);
                long rhColor = ColorAlpha.withAlpha(0.28f, ColorFactory.fromArgb(4281306026L));
                float thickness = drawScope.toPx(1.0f);
                float[] dashIntervals = {drawScope.toPx(6.0f), drawScope.toPx(4.0f)};
                SkewTDrawing.drawIsopleth(drawScope, rhClipPath, rhSpec, rhStyle, leftMargin, chartRight, topMargin, chartBottom, rhColor, thickness, new DashEffectWrapper(new DashPathEffect(dashIntervals, 0.0f)));
            }

            // A coarser sampling in steps of 50 for the 3/4 dp dashed family drawn next.
            List tempClipPath = CloudBaseCalculator.stepRange(maxPressure, minPressure, 50.0f);

            Iterator tempIt = AtmosphereUtil.mixingRatios.iterator();
            while (tempIt.hasNext()) {
                float tempValue = ((Number) tempIt.next()).floatValue();
                LineSpec tempSpec = new LineSpec(2, tempValue);
                LineStyleProvider tempStyle = new LineStyleProvider(scaler, 2);
                long tempColor = ColorAlpha.withAlpha(0.24f, ColorFactory.fromArgb(4285436864L));
                float thickness2 = drawScope.toPx(1.0f);
                float[] dashIntervals2 = {drawScope.toPx(3.0f), drawScope.toPx(4.0f)};
                SkewTDrawing.drawIsopleth(drawScope, tempClipPath, tempSpec, tempStyle, leftMargin, chartRight, topMargin, chartBottom, tempColor, thickness2, new DashEffectWrapper(new DashPathEffect(dashIntervals2, 0.0f)));
            }


            // The temperature profile and then the dew-point profile are drawn as solid lines, 2.6
            // and 2.1 px scaled from dp. They come after the guide curves, so they paint over
            // them.
            SkewTDrawing.drawProfileLine(drawScope, curveTop, new LineStyleProvider(scaler, 3), leftMargin, chartRight, topMargin, chartBottom, ColorFactory.fromArgb(4292360762L), drawScope.toPx(2.6f), null, drawScope.toPx(2.6f), 256);

            SkewTDrawing.drawProfileLine(drawScope, metrics.dewPointProfile, new LineStyleProvider(scaler, 4), leftMargin, chartRight, topMargin, chartBottom, ColorFactory.fromArgb(4281233333L), drawScope.toPx(2.1f), null, drawScope.toPx(2.2f), 256);

            boolean markerActive = UiUtils.getStateValue(activeData) != null;

            // The default parcel path from the data is drawn dashed only while no marker is
            // active. Otherwise the marker-derived path below replaces it.
            if (!markerActive) {
                LineStyleProvider envStyle = new LineStyleProvider(scaler, 5);
                long envColor = ColorAlpha.withAlpha(0.58f, this.labelColor);
                float thickness = drawScope.toPx(2.0f);
                float[] dashIntervals = {drawScope.toPx(8.0f), drawScope.toPx(5.0f)};
                SkewTDrawing.drawProfileLine(drawScope, pathPoints, envStyle, leftMargin, chartRight, topMargin, chartBottom, envColor, thickness, new DashEffectWrapper(new DashPathEffect(dashIntervals, 0.0f)), 0.0f, 1536);
            }

            ArrayList finalPath = null;

            // A marker with a temperature builds the path from the marker. Otherwise a nonzero
            // limit value builds it from that value plus the offset. If neither holds, finalPath
            // stays null and pathToStroke falls back to the data's parcel path.
            if (markerCloudBase != null && UiUtils.getStateValue(activeData) != null) {
                Marker surface = UiUtils.getStateValue(activeData);
                float markerPressure = RangeUtils.coerceIn(UiUtils.valueToPosition(scaler, surface.getY()), minPressure, maxPressure);
                finalPath = CloudBaseCalculator.parcelPathFromMarker(markerCloudBase, markerPressure, metrics, parcelPoints);
            } else if (chartLimits.currentValue() != 0.0f) {
                finalPath = CloudBaseCalculator.parcelPathFromTemperature(chartLimits.currentValue() + cloudBaseOffset, metrics, extraPoints, parcelPoints);
            }
            ArrayList pathToStroke = finalPath != null ? finalPath : pathPoints;

            if (finalPath != null) {
                // This is the same condition as the first branch above, so true means finalPath
                // came from the marker.
                boolean markerVisible = markerCloudBase != null && UiUtils.getStateValue(activeData) != null;
                if (markerVisible) {
                    Marker surface2 = UiUtils.getStateValue(activeData);
                    float markerP = RangeUtils.coerceIn(UiUtils.valueToPosition(scaler, surface2.getY()), minPressure, maxPressure);
                    Point markerPoint = new Point(markerP, markerCloudBase.floatValue(), null, 12);
                    List tail = ListUtils.singletonList(markerPoint);

                    // Splits the path at the marker pressure with a 0.01 tolerance. Points at a
                    // higher pressure form the leg below the marker, and points at a lower
                    // pressure form the leg above it. With the marker at 700 and path points at
                    // 850, 700.005 and 500, the 850 point goes below, the 500 point goes above,
                    // and 700.005 is dropped because the marker point itself starts both legs.
                    ArrayList clhPoints = new ArrayList();
                    for (Object itemObj : finalPath) {
                        Point item = (Point) itemObj;
                        if (item.pressure > markerP + 0.01f) {
                            clhPoints.add(item);
                        }
                    }
                    // Each leg begins at the marker point, followed by its points sorted with the
                    // given comparator, so both legs join at the marker.
                    ArrayList clhCurve = CollectionUtils.plus(tail, CollectionUtils.sortedWith(clhPoints, new DescendingComparator(29)));

                    List trailingPoints = ListUtils.singletonList(markerPoint);
                    ArrayList cloudLaunchParcels = new ArrayList();
                    for (Object itemObj : finalPath) {
                        Point item = (Point) itemObj;
                        if (item.pressure < markerP - 0.01f) {
                            cloudLaunchParcels.add(item);
                        }
                    }
                    ArrayList cllCurve = CollectionUtils.plus(trailingPoints, CollectionUtils.sortedWith(cloudLaunchParcels, new AscendingComparator(0)));
                    // A leg holding only the marker point has nothing to connect and is skipped.
                    // The lower leg is thin and dashed, and the upper leg is solid and thick.
                    if (clhCurve.size() > 1) {
                        LineStyleProvider style = new LineStyleProvider(scaler, 6);
                        long color = ColorAlpha.withAlpha(0.88f, ColorFactory.fromArgb(4284064618L));
                        float thickness = drawScope.toPx(0.8f);
                        float[] dashIntervals = {drawScope.toPx(6.0f), drawScope.toPx(4.0f)};
                        SkewTDrawing.drawProfileLine(drawScope, clhCurve, style, leftMargin, chartRight, topMargin, chartBottom, color, thickness, new DashEffectWrapper(new DashPathEffect(dashIntervals, 0.0f)), 0.0f, 1536);
                    }
                    if (cllCurve.size() > 1) {
                        SkewTDrawing.drawProfileLine(drawScope, cllCurve, new LineStyleProvider(scaler, 7), leftMargin, chartRight, topMargin, chartBottom, ColorAlpha.withAlpha(0.88f, ColorFactory.fromArgb(4284064618L)), drawScope.toPx(2.4f), null, 0.0f, 1792);
                    }
                } else {
                    // A path built from the limit temperature is drawn whole, dashed 10/5 dp.
                    LineStyleProvider style = new LineStyleProvider(scaler, 8);
                    long color2 = ColorAlpha.withAlpha(0.88f, ColorFactory.fromArgb(4284064618L));
                    float thickness = drawScope.toPx(2.4f);
                    float[] dashIntervals = {drawScope.toPx(10.0f), drawScope.toPx(5.0f)};
                    SkewTDrawing.drawProfileLine(drawScope, finalPath, style, leftMargin, chartRight, topMargin, chartBottom, color2, thickness, new DashEffectWrapper(new DashPathEffect(dashIntervals, 0.0f)), 0.0f, 1536);
                }
            }


            // cclPressure may be null. When it is set, a dashed horizontal line spans the plot
            // width at its y.
            if (surfaceLevel != null) {
                float yPos = UiUtils.logScaleToValue(scaler, surfaceLevel.floatValue());
                long color = ColorAlpha.withAlpha(0.5f, ColorFactory.fromArgb(4289948199L));
                long p1Surf = ((long) Float.floatToRawIntBits(leftMargin) << 32) | (Float.floatToRawIntBits(yPos) & 4294967295L);
                long p2Surf = ((long) Float.floatToRawIntBits(chartRight) << 32) | (Float.floatToRawIntBits(yPos) & 4294967295L);
                float thickness = drawScope.toPx(1.5f);
                float[] dashIntervals = {drawScope.toPx(7.0f), drawScope.toPx(4.0f)};
                DrawScope.drawLineDefault(drawScope, color, p1Surf, p2Surf, thickness, 0, new DashEffectWrapper(new DashPathEffect(dashIntervals, 0.0f)), 464);
            }


            Marker activeMarker = UiUtils.getStateValue(activeData);
            if (activeMarker != null) {
                // The overlay is drawn inside the clip, at the point findCurve picks from the
                // marker position, its temperature and the path being stroked. It is skipped when
                // that point's y falls outside the plot.
                ForecastPoint markerCurve = CurveUtils.findCurve(metrics, UiUtils.valueToPosition(scaler, activeMarker.getY()), markerCloudBase, pathToStroke);
                float yPos3 = UiUtils.logScaleToValue(scaler, markerCurve.pressure);
                if (topMargin <= yPos3 && yPos3 <= chartBottom) {
                    MarkerOverlay.drawMarker(drawScope, markerCurve, yPos3, minPressure, maxPressure, leftMargin, chartRight, this.labelColor, new LabelProvider(scaler, 0), new ScaleLabelProvider(scaler, 1));
                }
            }
        } finally {
            // Restores the canvas state saved before the clip. Everything after this is drawn
            // unclipped.
            DrawContextUtils.restore(drawContext, previousSize);
        }

        long dropShadowColor = ColorAlpha.withAlpha(0.5f, this.tickColor);
        long framePos = (((long) Float.floatToRawIntBits(leftMargin)) << 32) | (Float.floatToRawIntBits(topMargin) & 4294967295L);
        long frameSize = (((long) Float.floatToRawIntBits(drawableWidth)) << 32) | (Float.floatToRawIntBits(drawableHeight) & 4294967295L);

        StrokeSpec shadow = new StrokeSpec(drawScope.toPx(1.0f), 0.0f, 0, 0, 30);
        // The frame outline is stroked after the restore, so it sits over the edges of the clipped
        // content.
        DrawScope.drawRectDefault(drawScope, dropShadowColor, framePos, frameSize, 0.0f, shadow, 104);

        // The x of the limit temperature plus the offset, taken at the bottom pressure and clamped
        // to the plot width so the indicator stays below the plot. It is drawn even when
        // currentValue() is 0, in which case it sits at the offset alone.
        float dewPointLineX = RangeUtils.coerceIn(scaler.xFor(chartLimits.currentValue() + cloudBaseOffset, maxPressure), leftMargin, chartRight);
        long dewPointLineColor = ColorFactory.fromArgb(4284064618L);
        long dewPointLineGlowColor = ColorAlpha.withAlpha(0.75f, dewPointLineColor);

        // A stem runs 8 dp down from the plot's bottom edge and ends in a 6 dp dot. A short tick
        // then reaches 4 dp up into the plot at the same x.
        DrawScope.drawLineDefault(drawScope, dewPointLineGlowColor, ((long) Float.floatToRawIntBits(dewPointLineX) << 32) | (Float.floatToRawIntBits(chartBottom) & 4294967295L), ((long) Float.floatToRawIntBits(dewPointLineX) << 32) | (Float.floatToRawIntBits(density.toPx(8.0f) + chartBottom) & 4294967295L), drawScope.toPx(2.0f), 0, null, 496);
        DrawScope.drawCircleDefault(drawScope, dewPointLineColor, density.toPx(6.0f), ((long) Float.floatToRawIntBits(dewPointLineX) << 32) | (Float.floatToRawIntBits(density.toPx(8.0f) + chartBottom) & 4294967295L), null, 120);

        DrawScope.drawLineDefault(drawScope, dewPointLineColor, ((long) Float.floatToRawIntBits(dewPointLineX) << 32) | (Float.floatToRawIntBits(chartBottom - density.toPx(4.0f)) & 4294967295L), ((long) Float.floatToRawIntBits(dewPointLineX) << 32) | (Float.floatToRawIntBits(chartBottom) & 4294967295L), drawScope.toPx(2.0f), 0, null, 496);

        // One barb per wind sample, centered in the reserved column. Samples whose y lies outside
        // the plot's vertical span are skipped.
        Iterator pressureLabelIt = dataPoints.iterator();
        while (pressureLabelIt.hasNext()) {
            Sample sample = (Sample) pressureLabelIt.next();
            float yPos = UiUtils.logScaleToValue(scaler, sample.pressure);
            if (topMargin <= yPos && yPos <= chartBottom) {
                SkewTDrawing.drawWindBarb(drawScope, (barbColumnWidth / 2.0f) + (chartRight + barbGap), yPos, sample.speed, sample.direction, density.toPx(20.0f), this.labelColor);
            }
        }

        // Text goes through the platform canvas behind the Compose canvas, using the given Paints.
        androidx.compose.ui.graphics.Canvas canvasWrapper = drawScope.getDrawContext().getCanvas();

        Iterator pIt = standardPressures.iterator();
        while (true) {
            boolean hasNext1 = pIt.hasNext();
            if (!hasNext1) {
                break;
            }
            float pPressure = ((Number) pIt.next()).floatValue();
            float yPos = UiUtils.logScaleToValue(scaler, pPressure);
            if (topMargin <= yPos && yPos <= chartBottom) {
                // Each pressure label is drawn 4 dp left of the plot. Its baseline is moved down
                // by 35% of the text size so the digits sit about level with the grid line.
                CanvasAccess.nativeCanvas(canvasWrapper).drawText(String.valueOf((int) pPressure), leftMargin - drawScope.toPx(4.0f), yPos + (this.tempPaint.getTextSize() * 0.35f), this.tempPaint);
            }
        }

        // Two text rows below the plot. The first holds the temperature labels, and the second is
        // passed to MarkerLabels.
        float rhLabelY = chartBottom + labelPaint.getTextSize() + density.toPx(6.0f);
        float mixRatioLabelY = chartBottom + labelPaint.getTextSize() + density.toPx(22.0f);
        float barbColumnLeft = chartRight + barbGap;
        // Starts 8 dp into the barb column, but never comes closer than 4 dp to the canvas's right
        // edge.
        float parcelCurveX = barbColumnLeft + density.toPx(8.0f);
        float p5val = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - density.toPx(4.0f);
        if (parcelCurveX > p5val) {
            parcelCurveX = p5val;
        }

        Iterator pressureAxisTempIt = temperatureTicks.iterator();
        while (true) {
            boolean hasNext2 = pressureAxisTempIt.hasNext();
            if (!hasNext2) {
                break;
            }
            Object nextObj = pressureAxisTempIt.next();
            float pressureAxisTempValue = ((Number) nextObj).floatValue();
            // Temperature labels sit where each isotherm meets the bottom pressure, and only those
            // inside the plot width are drawn.
            float xPos = scaler.xFor(pressureAxisTempValue, maxPressure);
            if (leftMargin <= xPos && xPos <= chartRight) {
                String label = (int) pressureAxisTempValue + "\u00b0";
                CanvasAccess.nativeCanvas(canvasWrapper).drawText(label, xPos, rhLabelY, labelPaint);
            }
        }

        Iterator windBarbIt = AtmosphereUtil.mixingRatios.iterator();
        while (windBarbIt.hasNext()) {
            float mr = ((Number) windBarbIt.next()).floatValue();
            // Dew point (Magnus formula) of the vapour pressure for this mixing ratio at the top pressure
            float logTerm = (float) Math.log(mr * minPressure / (622.0f + mr) / 6.112f);
            float pressureAxisR = scaler.xFor(243.5f * logTerm / (17.67f - logTerm), minPressure);
            if (leftMargin <= pressureAxisR && pressureAxisR <= chartRight) {
                // Values below 1 keep one decimal, so 0.4 prints as "0.4". Larger values are
                // truncated, so 2.0 prints as "2".
                String label = mr < 1.0f ? String.format(Locale.US, "%.1f", mr) : String.valueOf((int) mr);
                CanvasAccess.nativeCanvas(canvasWrapper).drawText(label, pressureAxisR, topMargin - drawScope.toPx(2.0f), this.dewPaint);
            }
        }

        if (surfaceLevel != null) {
            float pressureAxisR = UiUtils.logScaleToValue(scaler, surfaceLevel.floatValue());
            float cclLabelAlignCenterX = drawScope.toPx(4.0f) + leftMargin;
            long cclLabelColor = ColorFactory.fromArgb(4289948199L);
            float cclLabelOffset = density.toPx(12.0f);
            // Only finite positions are drawn
            if (Math.abs(pressureAxisR) <= Float.MAX_VALUE) {
                // Paint flag 1 is ANTI_ALIAS_FLAG and typeface style 1 is BOLD. The text lands 9
                // dp below the line: 12 dp down, less 3 dp.
                Paint paint = new Paint(1);
                paint.setColor(ColorFactory.toArgb(cclLabelColor));
                paint.setTextSize(density.toPx(CurveUtils.sp(9)));
                paint.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
                CanvasAccess.nativeCanvas(canvasWrapper).drawText("CCL", cclLabelAlignCenterX, pressureAxisR - density.toPx(3.0f) + cclLabelOffset, paint);
            }
        }


        // Under each visible barb, a speed label is centered in the column 22 dp below the
        // sample's y, using a new anti-aliased monospace Paint.
        Iterator surfaceValueIt = dataPoints.iterator();
        while (true) {
            boolean hasNext = surfaceValueIt.hasNext();
            if (!hasNext) {
                break;
            }
            Sample sample = (Sample) surfaceValueIt.next();
            float yPos = UiUtils.logScaleToValue(scaler, sample.pressure);
            if (topMargin <= yPos && yPos <= chartBottom) {

                Paint paint = new Paint(1);
                paint.setColor(ColorFactory.toArgb(textColor));
                paint.setTextSize(density.toPx(CurveUtils.sp(8)));
                paint.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
                paint.setTextAlign(Paint.Align.CENTER);

                String label = LabelFormatter.formatSpeed(sample.speed, this.unitFormatter, false);
                float centerX = (barbColumnWidth / 2.0f) + barbColumnLeft;
                CanvasAccess.nativeCanvas(canvasWrapper).drawText(label, centerX, density.toPx(22.0f) + yPos, paint);
            }
        }


        Iterator pressureAxisAltitudeIt = standardPressures.iterator();
        while (true) {
            boolean hasNext = pressureAxisAltitudeIt.hasNext();
            if (!hasNext) {
                break;
            }
            float pressureAxisAltitude = ((Number) pressureAxisAltitudeIt.next()).floatValue();
            float yPos = UiUtils.logScaleToValue(scaler, pressureAxisAltitude);
            if (topMargin <= yPos && yPos <= chartBottom) {
                // The altitude for a grid pressure is interpolated from the temperature profile.
                // When that returns null, the standard pressure-to-altitude conversion is used
                // instead.
                Float altitude = AtmosphereUtil.interpolate(curveTop, pressureAxisAltitude, new LabelSpec(7));
                float altitudeValue = altitude != null ? altitude.floatValue() : AtmosphereUtil.altitudeForPressure(pressureAxisAltitude);
                Canvas canvas = CanvasAccess.nativeCanvas(canvasWrapper);
                // These labels sit 4 dp right of the plot, with the same 35% baseline shift as the
                // pressure labels.
                canvas.drawText(LabelFormatter.formatAltitude(altitudeValue, this.unitFormatter, 8), drawScope.toPx(4.0f) + chartRight, yPos + (this.windPaint.getTextSize() * 0.35f), this.windPaint);
            }
        }


        // The parcel path is rebuilt the same way as inside the clip, but without a marker
        // temperature it uses the limit temperature, or the data's path when the limit value is 0.
        // The marker labels then draw last and unclipped, so they stay above every other layer.
        Marker activeMarker = UiUtils.getStateValue(activeData);
        if (activeMarker != null) {
            ArrayList markerPath;
            if (markerCloudBase != null) {
                float markerPressure = RangeUtils.coerceIn(UiUtils.valueToPosition(scaler, activeMarker.getY()), minPressure, maxPressure);
                markerPath = CloudBaseCalculator.parcelPathFromMarker(markerCloudBase, markerPressure, metrics, parcelPoints);
            } else {
                markerPath = chartLimits.currentValue() == 0.0f ? pathPoints : CloudBaseCalculator.parcelPathFromTemperature(chartLimits.currentValue() + cloudBaseOffset, metrics, extraPoints, parcelPoints);
            }
            ForecastPoint curve = CurveUtils.findCurve(metrics, UiUtils.valueToPosition(scaler, activeMarker.getY()), markerCloudBase, markerPath);
            float yPos = UiUtils.logScaleToValue(scaler, curve.pressure);
            if (topMargin <= yPos && yPos <= chartBottom) {
                MarkerLabels.drawLabels(canvasWrapper, curve, yPos, leftMargin, chartRight, topMargin, chartBottom, maxPressure, (barbColumnWidth / 2.0f) + barbColumnLeft, Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), this.tempPaint, this.windPaint, mixRatioLabelY, leftMargin, parcelCurveX, this.unitFormatter, density, new LabelProvider(scaler, 1));
            }
        }


        // The value returned is always the same singleton. Everything this method produces is a
        // side effect on the canvas.
        return UnitValue.INSTANCE;
    }
}
