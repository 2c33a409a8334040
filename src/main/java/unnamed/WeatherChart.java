/*
 * Draws one of four hourly strip charts onto a ChartDrawScope when invoke is called with that
 * scope, with chartType choosing the branch: 0 draws circles, 1 and the default branch draw
 * colour-ramped rounded bars, and 2 draws a three-row grid of cells passed to
 * ForecastDrawKt.drawGlow. Every branch follows the same order. It reserves a left label column,
 * returns early if there is no plot width or no labels, fills the background and calls
 * ForecastDrawKt.drawDots. It then places each sample in the slot found by looking up its hour in
 * data.labels, draws caption text in the label column, labels a thinned subset of samples and
 * finishes with a bottom axis line. All state is held in final fields set by the constructor, so
 * repeated invocations draw the same chart for the current scope size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.graphics.AndroidCanvas;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * A Function1 meant to be passed a ChartDrawScope; invoke casts its argument to that type, so any
 * other argument type throws ClassCastException, and a null argument throws NullPointerException
 * at scope.getClass().
 */
public final class WeatherChart implements Function1 {
    /**
     * Values 0, 1 and 2 have their own branches; any other value falls into the default branch,
     * which reads data.hourlyPrecipitationMm.
     */
    public final int chartType;
    /**
     * Converts the label column width in every branch and the row gap in branch 2; the other
     * dp-to-px conversions go through scope.toPx instead.
     */
    public final ChartDensity density;
    /**
     * data.labels fixes the number and order of horizontal slots, and each branch reads one sample
     * list from this object whose entries are matched to slots by hour.
     */
    public final WeatherStripData data;
    /**
     * Fills the whole scope before anything else is drawn, so it sits under the dots, marks and
     * text.
     */
    public final long backgroundColor;
    /**
     * Base colour for the dots, the bottom axis line and the branch 2 dividers and outlines; most
     * of these uses lower its alpha with ColorAlpha.withAlpha.
     */
    public final long axisColor;
    /**
     * Used for the caption in the label column in branches 0, 1 and default, and for the per-layer
     * percentage labels and their spacing in branch 2.
     */
    public final Paint labelPaint;
    /**
     * Used for the per-sample value labels and their spacing in branches 0, 1 and default, and for
     * the row names in branch 2.
     */
    public final Paint valuePaint;

    /**
     * Only stores the given references; nothing is validated, so a null data or paint surfaces
     * later as an exception inside invoke.
     */
    public WeatherChart(ChartDensity density, WeatherStripData data, long backgroundColor, long axisColor, Paint labelPaint, Paint valuePaint, int chartType) {
        this.chartType = chartType;
        this.density = density;
        this.data = data;
        this.backgroundColor = backgroundColor;
        this.axisColor = axisColor;
        this.labelPaint = labelPaint;
        this.valuePaint = valuePaint;
    }

    /**
     * Returns Unit.INSTANCE in every case, including the early returns.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each branch below computes its own layout from scope.getSize() on every call, so a
        // resized scope is handled without rebuilding this object.
        int type = this.chartType;
        Unit unit = Unit.INSTANCE;
        Paint valuePaint = this.valuePaint;
        Paint labelPaint = this.labelPaint;
        ChartDensity density = this.density;
        switch (type) {
            case 0: {
                ChartDrawScope scope = (ChartDrawScope) obj;
                scope.getClass();
                // Width in pixels of the left column that holds the caption text; every slot x
                // position is offset by it.
                float labelWidth = density.toPx(ForecastDrawKt.ICON_SIZE_LARGE);
                // scope.getSize() packs the canvas width as float bits in the high 32 bits and the
                // height in the low 32 bits. plotWidth is the width left to the right of the label
                // column.
                float plotWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - labelWidth;
                // Returning here keeps slotWidth below positive, because a zero or negative plot
                // width would give zero or negative slot widths.
                if (plotWidth <= 0.0f) {
                    return unit;
                }
                List hours = this.data.labels;
                List points = this.data.hourlyWindKmh;
                // hours.size() is the divisor for slotWidth below, so an empty label list has to
                // return before that division.
                if (hours.isEmpty()) {
                    return unit;
                }
                ChartDrawScope.drawRect(scope, this.backgroundColor, 0L, scope.getSize(), 0.0f, null, 120);
                // Example: a 400 px wide scope with a 40 px label column leaves 360 px, and with
                // 24 labels each slot is 15 px wide.
                float slotWidth = plotWidth / hours.size();
                float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long lineColor = this.axisColor;
                // Dots are drawn before the samples, so circles and text painted afterwards cover
                // them where they overlap.
                ForecastDrawKt.drawDots(scope, this.data, labelWidth, slotWidth, lineColor, height);
                // Only one base colour is used; each circle varies just its alpha through
                // withAlpha below.
                long baseColor = ColorFactory.color(4294947584L);
                Iterator it = points.iterator();
                while (it.hasNext()) {
                    SunshineSample point = (SunshineSample) it.next();
                    // indexOf returns the first matching label, so a duplicate hour in labels
                    // always maps to its first slot, and a sample whose hour is missing from
                    // labels gets -1 and is skipped.
                    int index = hours.indexOf(point.hour);
                    if (index >= 0) {
                        // Circle centre is the middle of the slot. Example: index 2, slotWidth 15
                        // and labelWidth 40 give 40 + 30 + 7.5 = 77.5.
                        float centerX = slotWidth / 2.0f + (index * slotWidth + labelWidth);
                        // Example: a speed of 1800 gives 0.5, while anything at or above 3600
                        // clamps to 1 and negative values clamp to 0.
                        float fraction = RangesKt.coerceIn(point.speed / 3600.0f, 0.0f, 1.0f);
                        // Samples whose fraction is 0.01 or less (speed of 36 or less) draw no
                        // circle at all.
                        if (fraction > 0.01f) {
                            // The base radius is 0.35 of the smaller of slot width and height,
                            // scaled from 0.4 to 1.0 by fraction. Example: slot 15 and height 60
                            // give a base of 5.25, and a fraction of 0.5 gives 0.7 × 5.25 = 3.675.
                            float radius = (fraction * 0.6f + 0.4f)
                                    * (Math.min(slotWidth, Float.intBitsToFloat((int) (scope.getSize() & 4294967295L))) * 0.35f);
                            // Alpha runs from 0.3 to 0.8 as fraction goes from 0 to 1, so stronger
                            // samples are both larger and more opaque.
                            long color = ColorAlpha.withAlpha(fraction * 0.5f + 0.3f, baseColor);
                            // Every circle shares the vertical centre of the strip; only x and
                            // size vary per sample.
                            float centerY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f;
                            // Offsets are packed as x in the high 32 bits and y in the low 32 bits
                            ChartDrawScope.drawCircle(scope, color, radius,
                                    (long) Float.floatToRawIntBits(centerX) << 32
                                    | Float.floatToRawIntBits(centerY) & 4294967295L, null, 120);
                        }
                    }
                }
                // Text goes through the platform Canvas held by the draw context, since the
                // drawing calls on scope used here draw only shapes.
                androidx.compose.ui.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
                Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
                float textX = scope.toPx(8.0f);
                float middleY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f;
                // The baseline sits 0.35 text sizes below the vertical middle, which lands the
                // glyphs close to the centre line.
                nativeCanvas.drawText("\u2600 h", textX, labelPaint.getTextSize() * 0.35f + middleY, labelPaint);
                // step is how many samples share the room one label needs: the width of a sample
                // string plus 30 %, divided by slot width and rounded up, at least 1. Example: 18
                // px text gives 23.4 / 15 = 1.56, so step is 2.
                int step = Math.max(1, (int) (float) Math.ceil(valuePaint.measureText("0.9") * 1.3f / slotWidth));
                int position = 0;
                for (Object item : points) {
                    int next = position + 1;
                    // position can only be negative after the int counter overflows; the loop then
                    // throws rather than labelling with a wrapped index.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SunshineSample labelPoint = (SunshineSample) item;
                    // Picks the middle sample of each group of step samples: step 1 labels all of
                    // them, step 2 labels positions 1, 3, 5 and step 3 labels 1, 4, 7. position
                    // counts list order, not slot index.
                    if (position % step == step / 2) {
                        int labelIndex = hours.indexOf(labelPoint.hour);
                        if (labelIndex >= 0) {
                            float labelX = slotWidth / 2.0f + (labelIndex * slotWidth + labelWidth);
                            // Labels are skipped at 0.05 or below (speed of 180 or less), which is
                            // stricter than the 0.01 circle threshold, so small circles can appear
                            // without text.
                            float value = labelPoint.speed / 3600.0f;
                            if (value > 0.05f) {
                                // Casting to AndroidCanvas throws ClassCastException if the draw
                                // context supplies another Canvas implementation.
                                Canvas target = ((AndroidCanvas) canvas).getInternalCanvas();
                                // Locale.US keeps the decimal separator a period whatever the
                                // device locale; one decimal place, so 0.547 prints as 0.5.
                                String text = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
                                float labelY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f;
                                // Value labels use the same centred baseline rule as the caption,
                                // so they sit on top of the circles.
                                target.drawText(text, labelX, valuePaint.getTextSize() * 0.35f + labelY, valuePaint);
                            }
                        }
                    }
                    position = next;
                }
                // A 1 px-wide (scope.toPx(1)) line at 40 % alpha runs along the bottom edge across
                // the full width, including the label column.
                long axisLineColor = ColorAlpha.withAlpha(0.4f, lineColor);
                float bottom = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                // Start point is the bottom-left corner (0, height), packed with x in the high and
                // y in the low 32 bits.
                long start = (long) Float.floatToRawIntBits(0.0f) << 32
                        | Float.floatToRawIntBits(bottom) & 4294967295L;
                float right = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float endY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                ChartDrawScope.drawLine(scope, axisLineColor, start,
                        (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(endY) & 4294967295L,
                        scope.toPx(1.0f), 0, null, 496);
                // Returning Unit here ends this branch so nothing falls through to the next case.
                return unit;
            }
            case 1: {
                // Same layout and early returns as branch 0, but each sample becomes a
                // bottom-aligned rounded bar, and its label sits near the top edge.
                ChartDrawScope scope = (ChartDrawScope) obj;
                scope.getClass();
                float labelWidth = density.toPx(ForecastDrawKt.ICON_SIZE_LARGE);
                float plotWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - labelWidth;
                if (plotWidth <= 0.0f) {
                    return unit;
                }
                List hours = this.data.labels;
                // Samples here are RadiationSample entries matched to slots by their hour field.
                List points = this.data.solarPoints;
                if (hours.isEmpty()) {
                    return unit;
                }
                ChartDrawScope.drawRect(scope, this.backgroundColor, 0L, scope.getSize(), 0.0f, null, 120);
                float slotWidth = plotWidth / hours.size();
                float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long lineColor = this.axisColor;
                ForecastDrawKt.drawDots(scope, this.data, labelWidth, slotWidth, lineColor, height);
                Iterator it = points.iterator();
                while (it.hasNext()) {
                    RadiationSample point = (RadiationSample) it.next();
                    int hour = point.hour;
                    float irradiance = point.irradiance;
                    int index = hours.indexOf(hour);
                    if (index >= 0) {
                        float left = index * slotWidth + labelWidth;
                        // Zero or negative irradiance draws no bar, though the slot still gets its
                        // dot.
                        if (irradiance > 0.0f) {
                            // Irradiance is scaled by 800 and clamped to 0..1. Example: 400 gives
                            // 0.5, so with a 60 px strip the bar is 60 × 0.7 × 0.5 = 21 px tall.
                            float ratio = irradiance / 800.0f;
                            float level = RangesKt.coerceIn(ratio, 0.0f, 1.0f);
                            float barHeight = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) * 0.7f * level;
                            // The bar bottom stays 2 dp above the strip bottom, so it does not
                            // cover the axis line.
                            float top = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - barHeight - scope.toPx(2.0f);
                            float colorLevel = RangesKt.coerceIn(ratio, 0.0f, 1.0f);
                            long lowColor = ColorFactory.color(4294965700L);
                            long middleColor = ColorFactory.color(4294947584L);
                            long highColor = ColorFactory.color(4294930176L);
                            // Two-segment ramp: levels up to 0.5 blend the first two colours with
                            // t = level / 0.5, and higher levels blend the last two with t =
                            // (level − 0.5) / 0.5. Example: 0.75 gives t = 0.5 between middleColor
                            // and highColor.
                            long color = colorLevel <= 0.5f ? ColorFactory.lerp(lowColor, middleColor, colorLevel / 0.5f)
                                    : ColorFactory.lerp(middleColor, highColor, (colorLevel - 0.5f) / 0.5f);
                            // The bar starts 15 % into the slot and is 70 % of the slot wide, so
                            // it is horizontally centred with equal margins.
                            long topLeft = (long) Float.floatToRawIntBits(slotWidth * 0.15f + left) << 32
                                    | Float.floatToRawIntBits(top) & 4294967295L;
                            long barSize = (long) Float.floatToRawIntBits(slotWidth * 0.7f) << 32
                                    | Float.floatToRawIntBits(barHeight) & 4294967295L;
                            float radiusX = scope.toPx(2.0f);
                            float radiusY = scope.toPx(2.0f);
                            // Both corner radii are 2 dp, packed the same way as offsets.
                            ChartDrawScope.drawRoundRect(scope, color, topLeft, barSize,
                                    (long) Float.floatToRawIntBits(radiusX) << 32
                                    | Float.floatToRawIntBits(radiusY) & 4294967295L, null, 240);
                        }
                    }
                }
                androidx.compose.ui.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
                Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
                float textX = scope.toPx(8.0f);
                float middleY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f;
                nativeCanvas.drawText("W/m\u00b2", textX, labelPaint.getTextSize() * 0.35f + middleY, labelPaint);
                // The sample width "999" fits labels of up to three digits for the thinning step.
                int step = Math.max(1, (int) (float) Math.ceil(valuePaint.measureText("999") * 1.3f / slotWidth));
                int position = 0;
                for (Object item : points) {
                    int next = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    RadiationSample labelPoint = (RadiationSample) item;
                    if (position % step == step / 2) {
                        int labelIndex = hours.indexOf(labelPoint.hour);
                        if (labelIndex >= 0) {
                            float labelX = slotWidth / 2.0f + (labelIndex * slotWidth + labelWidth);
                            float value = labelPoint.irradiance;
                            // Values of 5 or less get no label; the int cast truncates, so 412.8
                            // prints as "412".
                            if (value > 5.0f) {
                                Canvas target = ((AndroidCanvas) canvas).getInternalCanvas();
                                String text = String.valueOf((int) value);
                                float textSize = valuePaint.getTextSize();
                                // The baseline is 2 dp plus one text size from the top, so labels
                                // hang along the top edge above the bars.
                                target.drawText(text, labelX, scope.toPx(2.0f) + textSize, valuePaint);
                            }
                        }
                    }
                    position = next;
                }
                long axisLineColor = ColorAlpha.withAlpha(0.4f, lineColor);
                float bottom = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long start = (long) Float.floatToRawIntBits(0.0f) << 32
                        | Float.floatToRawIntBits(bottom) & 4294967295L;
                float right = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float endY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                ChartDrawScope.drawLine(scope, axisLineColor, start,
                        (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(endY) & 4294967295L,
                        scope.toPx(1.0f), 0, null, 496);
                return unit;
            }
            case 2: {
                ChartDrawScope scope = (ChartDrawScope) obj;
                scope.getClass();
                float labelWidth = density.toPx(ForecastDrawKt.ICON_SIZE_LARGE);
                float plotWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - labelWidth;
                if (plotWidth <= 0.0f) {
                    return unit;
                }
                List hours = this.data.labels;
                List points = this.data.hourlyCloudCover;
                if (hours.isEmpty()) {
                    return unit;
                }
                ChartDrawScope.drawRect(scope, this.backgroundColor, 0L, scope.getSize(), 0.0f, null, 120);
                // Two gaps separate three rows. Example: with a 60 px strip and a 4 px gap, each
                // row is (60 − 8) / 3 ≈ 17.33 px tall.
                float gap = density.toPx(4.0f);
                // Three rows (high, mid, low) separated by gaps
                float rowHeight = (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - gap * 2.0f) / 3.0f;
                float slotWidth = plotWidth / hours.size();
                float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long lineColor = this.axisColor;
                ForecastDrawKt.drawDots(scope, this.data, labelWidth, slotWidth, lineColor, height);
                // Only rows 1 and 2 get a divider, drawn through the middle of the gap above them.
                // Example: 17.33 + 4 − 2 = 19.33 for the first.
                for (int row = 1; row < 3; row++) {
                    float rowY = (rowHeight + gap) * row - gap / 2.0f;
                    ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(0.3f, lineColor),
                            (long) Float.floatToRawIntBits(0.0f) << 32
                            | Float.floatToRawIntBits(rowY) & 4294967295L,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32
                            | Float.floatToRawIntBits(rowY) & 4294967295L, scope.toPx(1.0f), 0, null, 496);
                }
                Iterator it = points.iterator();
                while (it.hasNext()) {
                    CloudCoverSample point = (CloudCoverSample) it.next();
                    int index = hours.indexOf(point.hour);
                    if (index >= 0) {
                        // Row tops are at 0, rowStep and 2 × rowStep, so point.high fills the top
                        // row and point.low the bottom row.
                        float rowStep = rowHeight + gap;
                        float high = point.high;
                        float left = index * slotWidth + labelWidth;
                        long glowColor = ForecastDrawKt.ACCENT_COLOR;
                        // Each layer value is passed unscaled to drawGlow along with its cell's
                        // left, top, width and height; all three cells use the same accent colour.
                        ForecastDrawKt.drawGlow(scope, left, rowStep * 0.0f, slotWidth, rowHeight, high, glowColor);
                        ForecastDrawKt.drawGlow(scope, left, rowStep * 1.0f, slotWidth, rowHeight, point.mid, glowColor);
                        ForecastDrawKt.drawGlow(scope, left, rowStep * 2.0f, slotWidth, rowHeight, point.low, glowColor);
                    }
                }
                // Each row is outlined with a 1 px stroke from labelWidth across plotWidth, so the
                // outlines frame only the plot area and not the label column.
                for (int row = 0; row < 3; row++) {
                    ChartDrawScope.drawRect(scope, ColorAlpha.withAlpha(0.4f, lineColor),
                            (long) Float.floatToRawIntBits(labelWidth) << 32
                            | Float.floatToRawIntBits((rowHeight + gap) * row) & 4294967295L,
                            (long) Float.floatToRawIntBits(plotWidth) << 32
                            | Float.floatToRawIntBits(rowHeight) & 4294967295L, 0.0f,
                            ChartDrawScope.stroke(scope.toPx(1.0f), 0.0f, 0, 0, 30), 104);
                }
                androidx.compose.ui.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
                // Row names are drawn in the label column in the same top-to-bottom order as the
                // rows, each centred on its row's vertical middle.
                Iterator rowNames = CollectionsKt.listOf(new String[]{"High", "Mid", "Low"}).iterator();
                int rowIndex = 0;
                while (rowNames.hasNext()) {
                    Object name = rowNames.next();
                    int nextRow = rowIndex + 1;
                    // Same overflow guard as the sample loops: a wrapped negative counter throws
                    // instead of drawing.
                    if (rowIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AndroidCanvas_androidKt.getNativeCanvas(canvas).drawText((String) name, scope.toPx(8.0f),
                            valuePaint.getTextSize() * 0.35f + (rowHeight / 2.0f + (rowHeight + gap) * rowIndex), valuePaint);
                    rowIndex = nextRow;
                }
                // Thinning is measured with labelPaint and "99%", because the percentage labels in
                // this branch use labelPaint rather than valuePaint.
                int step = Math.max(1, (int) (float) Math.ceil(labelPaint.measureText("99%") * 1.3f / slotWidth));
                int position = 0;
                for (Object item : points) {
                    int next = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CloudCoverSample labelPoint = (CloudCoverSample) item;
                    if (position % step == step / 2) {
                        int hour = labelPoint.hour;
                        float low = labelPoint.low;
                        float mid = labelPoint.mid;
                        float high = labelPoint.high;
                        int labelIndex = hours.indexOf(hour);
                        if (labelIndex >= 0) {
                            float labelX = slotWidth / 2.0f + (labelIndex * slotWidth + labelWidth);
                            // Each layer is labelled separately and only above 5; the int cast
                            // truncates, so 42.9 prints as "42%". Labels are centred vertically on
                            // their row.
                            if (high > 5.0f) {
                                AndroidCanvas_androidKt.getNativeCanvas(canvas).drawText((int) high + "%", labelX,
                                        labelPaint.getTextSize() * 0.35f + (rowHeight / 2.0f + (rowHeight + gap) * 0.0f), labelPaint);
                            }
                            if (mid > 5.0f) {
                                AndroidCanvas_androidKt.getNativeCanvas(canvas).drawText((int) mid + "%", labelX,
                                        labelPaint.getTextSize() * 0.35f + (rowHeight / 2.0f + (rowHeight + gap) * 1.0f), labelPaint);
                            }
                            if (low > 5.0f) {
                                AndroidCanvas_androidKt.getNativeCanvas(canvas).drawText((int) low + "%", labelX,
                                        labelPaint.getTextSize() * 0.35f + (rowHeight / 2.0f + (rowHeight + gap) * 2.0f), labelPaint);
                            }
                        }
                    }
                    position = next;
                }
                long axisLineColor = ColorAlpha.withAlpha(0.4f, lineColor);
                float bottom = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long start = (long) Float.floatToRawIntBits(0.0f) << 32
                        | Float.floatToRawIntBits(bottom) & 4294967295L;
                float right = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float endY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                ChartDrawScope.drawLine(scope, axisLineColor, start,
                        (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(endY) & 4294967295L,
                        scope.toPx(1.0f), 0, null, 496);
                return unit;
            }
            default: {
                ChartDrawScope scope = (ChartDrawScope) obj;
                scope.getClass();
                float labelWidth = density.toPx(ForecastDrawKt.ICON_SIZE_LARGE);
                float plotWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - labelWidth;
                if (plotWidth <= 0.0f) {
                    return unit;
                }
                List hours = this.data.labels;
                // Samples here are PrecipitationSample entries, each giving an hour, an amount and
                // a chance.
                List points = this.data.hourlyPrecipitationMm;
                if (hours.isEmpty()) {
                    return unit;
                }
                ChartDrawScope.drawRect(scope, this.backgroundColor, 0L, scope.getSize(), 0.0f, null, 120);
                float slotWidth = plotWidth / hours.size();
                float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long lineColor = this.axisColor;
                ForecastDrawKt.drawDots(scope, this.data, labelWidth, slotWidth, lineColor, height);
                Iterator it = points.iterator();
                while (it.hasNext()) {
                    PrecipitationSample point = (PrecipitationSample) it.next();
                    int hour = point.hour;
                    float amount = point.amount;
                    int index = hours.indexOf(hour);
                    if (index >= 0) {
                        float left = index * slotWidth + labelWidth;
                        if (amount > 0.0f) {
                            // Amount is scaled by 8 and clamped, and bars reach at most 0.6 of the
                            // height. Example: 2.0 gives 0.25, a bar 0.15 of the height, coloured
                            // at t = 0.5 between lightColor and middleColor.
                            float ratio = amount / 8.0f;
                            float level = RangesKt.coerceIn(ratio, 0.0f, 1.0f);
                            float barHeight = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) * 0.6f * level;
                            float top = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - barHeight - scope.toPx(2.0f);
                            float colorLevel = RangesKt.coerceIn(ratio, 0.0f, 1.0f);
                            long lightColor = ColorFactory.color(4287679225L);
                            long middleColor = ColorFactory.color(4282557941L);
                            long darkColor = ColorFactory.color(4279592384L);
                            long color = colorLevel <= 0.5f ? ColorFactory.lerp(lightColor, middleColor, colorLevel / 0.5f)
                                    : ColorFactory.lerp(middleColor, darkColor, (colorLevel - 0.5f) / 0.5f);
                            long topLeft = (long) Float.floatToRawIntBits(slotWidth * 0.15f + left) << 32
                                    | Float.floatToRawIntBits(top) & 4294967295L;
                            long barSize = (long) Float.floatToRawIntBits(slotWidth * 0.7f) << 32
                                    | Float.floatToRawIntBits(barHeight) & 4294967295L;
                            float radiusX = scope.toPx(2.0f);
                            float radiusY = scope.toPx(2.0f);
                            ChartDrawScope.drawRoundRect(scope, color, topLeft, barSize,
                                    (long) Float.floatToRawIntBits(radiusX) << 32
                                    | Float.floatToRawIntBits(radiusY) & 4294967295L, null, 240);
                        }
                    }
                }
                androidx.compose.ui.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
                Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
                float textX = scope.toPx(8.0f);
                float middleY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f;
                nativeCanvas.drawText("Rain", textX, labelPaint.getTextSize() * 0.35f + middleY, labelPaint);
                // Thinning is measured with valuePaint and "99%", which sizes the chance label,
                // not the one-decimal amount text.
                int step = Math.max(1, (int) (float) Math.ceil(valuePaint.measureText("99%") * 1.3f / slotWidth));
                int position = 0;
                for (Object item : points) {
                    int next = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PrecipitationSample labelPoint = (PrecipitationSample) item;
                    if (position % step == step / 2) {
                        int hour = labelPoint.hour;
                        float chance = labelPoint.chance;
                        float amount = labelPoint.amount;
                        int labelIndex = hours.indexOf(hour);
                        if (labelIndex >= 0) {
                            float labelX = slotWidth / 2.0f + (labelIndex * slotWidth + labelWidth);
                            // With a positive amount, two lines are drawn: the chance on the first
                            // line and the amount one text size lower. With no amount, only a
                            // chance above 10 is shown, and a chance of 10 or less shows nothing.
                            if (amount > 0.0f) {
                                AndroidCanvas androidCanvas = (AndroidCanvas) canvas;
                                Canvas chanceTarget = androidCanvas.getInternalCanvas();
                                String chanceText = (int) chance + "%";
                                float textSize = valuePaint.getTextSize();
                                chanceTarget.drawText(chanceText, labelX, scope.toPx(2.0f) + textSize, valuePaint);
                                Canvas amountTarget = androidCanvas.getInternalCanvas();
                                // Locale.US gives a period decimal separator; 1.25 prints as 1.3
                                // or 1.2 depending on float rounding of the stored value.
                                String amountText = String.format(Locale.US, "%.1f",
                                        Arrays.copyOf(new Object[]{Float.valueOf(amount)}, 1));
                                float amountOffset = valuePaint.getTextSize() * 2.0f;
                                amountTarget.drawText(amountText, labelX, scope.toPx(4.0f) + amountOffset, valuePaint);
                            } else if (chance > 10.0f) {
                                Canvas chanceTarget = ((AndroidCanvas) canvas).getInternalCanvas();
                                String chanceText = (int) chance + "%";
                                float textSize = valuePaint.getTextSize();
                                chanceTarget.drawText(chanceText, labelX, scope.toPx(2.0f) + textSize, valuePaint);
                            }
                        }
                    }
                    position = next;
                }
                // Same bottom axis line as the other branches, drawn last so it stays on top of
                // the bars.
                long axisLineColor = ColorAlpha.withAlpha(0.4f, lineColor);
                float bottom = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                long start = (long) Float.floatToRawIntBits(0.0f) << 32
                        | Float.floatToRawIntBits(bottom) & 4294967295L;
                float right = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float endY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                ChartDrawScope.drawLine(scope, axisLineColor, start,
                        (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(endY) & 4294967295L,
                        scope.toPx(1.0f), 0, null, 496);
                return unit;
            }
        }
    }
}
