/*
 * Draws an hourly wind profile into a Compose draw scope. Columns are hours, the vertical scale
 * runs from minTemp to minTemp plus tempRange through LogZ.toY, and each cell is coloured by wind
 * speed. invoke first derives the pixel geometry from the scope size, then indexes the hourly
 * points by hour and level so that the cell, arrow and value passes can look them up. Arrows and
 * speed numbers appear only on every stepHours-th column and at rows resampled about one arrow
 * width apart. When selection yields an offset, a dashed cursor and a tooltip for the nearest
 * point of that hour are drawn last.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Self-contained, interactive chart of the hourly wind profile: wind speed and direction per hour and altitude level.
 *
 * <ul>
 *   <li>Altitude axis on the left.</li>
 *   <li>Thin hour ticks, emphasised every 3 hours.</li>
 *   <li>CCL and freezing level lines.</li>
 *   <li>Dashed cursor with a tooltip for the selected point.</li>
 * </ul>
 */
public final class WindProfileChart implements Function1 {

    /**
     * Paints the whole canvas first, under every other layer, including the bottom padding band.
     */
    public final long backgroundColor;

    /**
     * Turns the dp and sp sizes used here into pixels: paddings, arrow group width, text sizes and
     * cursor radius.
     */
    public final ChartDensity density;

    /**
     * Lower bound of the vertical scale, in the same units as the layers' top, bottom and level;
     * LogZ.toY maps values between it and maxT onto 0..h.
     */
    public final float minTemp;

    /**
     * Span added to minTemp to give maxT, the upper bound of the scale.
     */
    public final float tempRange;

    /**
     * Supplies the hours (one column each, in list order), the hourly points, the layers used for
     * cells, the levels used for arrows, and the CCL and freezing-level markers.
     */
    public final WindProfileData chartData;

    /**
     * Fills the label column, the plot area and the tooltip card.
     */
    public final long gridColor;

    /**
     * Drawn only through withAlpha: 0.22 or 0.5 for hour ticks, 0.35 for grid lines and 0.4 for
     * the plot border.
     */
    public final long tickColor;

    /**
     * Colours the wind arrows at full strength, and the cursor, its ring and the tooltip border at
     * reduced alpha.
     */
    public final long dashedColor;

    /**
     * Formats the axis labels, unit title, wind speeds and tooltip level, and supplies the wind
     * speed unit symbol shown under the palette.
     */
    public final DisplayUnits tempFormatter;

    /**
     * Draws only the unit title in the top-left corner.
     */
    public final Paint titlePaint;

    /**
     * Draws the axis value labels; its colour is also copied into the palette and hour label
     * paints that each draw makes.
     */
    public final Paint tickPaint;

    /**
     * Draws the sparse wind speed numbers, and its text size sets how far each number sits below
     * its row.
     */
    public final Paint valuePaint;

    /**
     * Passed to LogZ.selectionOffset; a non-null offset turns on the cursor and tooltip.
     */
    public final MutableState selection;

    /**
     * Draws the tooltip rows, and its text size sets both the row height and the card size.
     */
    public final Paint tooltipPaint;

    public WindProfileChart(final long backgroundColor, final ChartDensity density, final float minTemp, final float tempRange, final WindProfileData chartData, final long gridColor, final long tickColor, final long dashedColor, final DisplayUnits tempFormatter, final Paint titlePaint, final Paint tickPaint, final Paint valuePaint, final MutableState selection, final Paint tooltipPaint) {
        this.backgroundColor = backgroundColor;
        this.density = density;
        this.minTemp = minTemp;
        this.tempRange = tempRange;
        this.chartData = chartData;
        this.gridColor = gridColor;
        this.tickColor = tickColor;
        this.dashedColor = dashedColor;
        this.tempFormatter = tempFormatter;
        this.titlePaint = titlePaint;
        this.tickPaint = tickPaint;
        this.valuePaint = valuePaint;
        this.selection = selection;
        this.tooltipPaint = tooltipPaint;
    }

    /**
     * Draws the whole chart into the draw scope passed in. Later calls paint over earlier ones, so
     * the order is: fills, cells, ticks, grid, level lines, arrows, text, then cursor and tooltip
     * on top. Every normal exit returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(final Object targetObject) {
        // Every shape below goes through ChartDrawScope's static helpers with this scope, and text
        // goes through the native canvas behind it.
        final ChartDrawScope drawScope = (ChartDrawScope) targetObject;

        // Column i belongs to hours.get(i). The later passes find a column with indexOf, so a
        // repeated hour always resolves to its first column.
        final List<Integer> hours = this.chartData.hours;

        final List<LevelLinePoint> freezingLines = this.chartData.freezingLevels;

        final List<LevelLinePoint> cclLines = this.chartData.cclLevels;

        final List<HourlyPoint2> hourlyPoints = this.chartData.points;

        // This runs before the size and data checks, so every early return still leaves the canvas
        // filled.
        ChartDrawScope.drawRect(drawScope, this.backgroundColor, 0L, drawScope.getSize(), 0.0F, null, 122);
        // padL is the left axis column, padB the bottom band for the palette and hour labels, and
        // violinWidth the widest an arrow group's bars may be.
        final float padL = this.density.toPx(60.0F), padB = this.density.toPx(48.0F), violinWidth = this.density.toPx(48.0F);
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits. h
        // leaves out padB, which is kept for the palette and hour labels.
        final float w = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), h = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - padB;
        // areaH equals h because the plot has no top padding.
        final float areaW = w - padL, areaH = h - 0.0F;
        // maxT is forced to at least minT + 0.75 so the scale never collapses. For example, minT
        // 10 with tempRange 0.2 gives maxT 10.75, not 10.2.
        final float minT = this.minTemp, maxT = Math.max(this.tempRange + minT, minT + 0.75F);

        // Returning on empty hours also keeps the colStep division below from dividing by zero.
        if (areaW <= 0.0F || areaH <= 0.0F || hours.isEmpty()) return Unit.INSTANCE;

// ---- Background fills -------------------------------------------
        ChartDrawScope.drawRect(drawScope, this.gridColor, packFloats(0.0F, 0.0F), packFloats(padL, areaH), 0.0F, null, 120);
        // The rect before this one fills the label column and this one fills the plot, so only the
        // bottom padB band keeps the background colour.
        ChartDrawScope.drawRect(drawScope, this.gridColor, packFloats(padL, 0.0F), packFloats(areaW, areaH), 0.0F, null, 120);

// ---- Column step -------------------------------------------------
        final float colStep = areaW / hours.size();

// ---- Visible temp range points for rendering --------------------
        final List<LevelBand> visibleTempPoints = new ArrayList<>();
        // Layers are read in list order and that order is kept, which later decides minVis and
        // maxVis.
        for (final Object item : this.chartData.layers) {
            final LevelBand tp = (LevelBand) item;
            // This keeps only layers that overlap the open range (minT, maxT). A layer that
            // touches it at a single edge is dropped.
            if (tp.top > minT && tp.bottom < maxT) visibleTempPoints.add(tp);
        }
        // If no layer overlaps the range, nothing past the background fills is drawn.
        if (visibleTempPoints.isEmpty()) return Unit.INSTANCE;

// ---- Dynamic sample step & violin width -------------------
        final float violinSpan = violinWidth * 1.1f;
        // This is the number of columns one arrow group needs. For example, a span of 52.8 px with
        // colStep 20 gives ceil(2.64) = 3, so every third hour gets arrows. It is never below 1.
        final int stepHours = Math.max(1, (int) (float) Math.ceil(violinSpan / colStep));

// Hourly points keyed by hour (high 32 bits) and level bits (low 32 bits)
        final HashMap<Long, HourlyPoint2> pointsByKey = new HashMap<>(hourlyPoints.size());
        for (final HourlyPoint2 hp : hourlyPoints) {
            // The key is the hour in the high word OR the raw float bits of the level. Lookups at
            // the cell and segment steps build the same expression, so a level matches only when
            // its float bits are identical. For a repeated hour and level, putIfAbsent keeps the
            // first point.
            pointsByKey.putIfAbsent((long) hp.hour << 32 | Float.floatToIntBits(hp.level), hp);
        }

// ---- Heatmap cells -----------------------------------------------
        Iterator<Integer> iIter = hours.iterator();
        int i = 0;
        while (iIter.hasNext()) {
            Integer iv = iIter.next();
            int idx = i++;
            // This triggers only if the index counter has wrapped past Integer.MAX_VALUE.
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final int hour = iv;
            // x is the column's left edge: padL plus idx whole columns.
            final float x = idx * colStep + padL;
            // A layer with no point for this hour at its exact level leaves that cell unpainted,
            // so the grid fill shows through.
            for (final LevelBand tp : visibleTempPoints) {
                final HourlyPoint2 cell = pointsByKey.get(Float.floatToIntBits(tp.level) | (long) hour << 32);
                if (cell != null) {
                    float top = tp.top;
                    // Cell edges are clamped to the visible range, so a layer that pokes out is
                    // cut at the plot border.
                    if (top > maxT) top = maxT;
                    // Both edges use the same LogZ.toY scale as the grid and level lines, so cells
                    // line up with the axis labels.
                    final float yTop = LogZ.toY(top, minT, maxT, h);
                    float bottom = tp.bottom;
                    if (bottom < minT) bottom = minT;
                    final float yBottom = LogZ.toY(bottom, minT, maxT, h);
                    // Speed is mapped against the same 0–60 range that the palette legend below
                    // the chart labels.
                    final long cellColor = ColorAlpha.withAlpha(0.68F, ColorPalette.colorAt(RangesKt.coerceIn(cell.speed, 0.0F, 60.0F), ColorPalette.temperatureStops));
                    // Each cell spans one full column width and the height between its clamped
                    // edges.
                    ChartDrawScope.drawRect(drawScope, cellColor, packFloats(x, yTop), packFloats(colStep, yBottom - yTop), 0.0F, null, 120);
                }
            }
        }

// ---- Hour ticks --------------------------------------------------
        iIter = hours.iterator();
        i = 0;
        while (iIter.hasNext()) {
            Integer iv = iIter.next();
            int idx = i++;
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final int hour = iv;
            final float x = idx * colStep + padL;
            // An hour is bold when its offset from the reference hour is a multiple of 3. The hour
            // labels further down use the same rule, so labels line up with the bold ticks.
            final boolean isBold = (hour - ((Number) CollectionsKt.first(hours)).intValue()) % 3 == 0;
            // Ticks are 1 dp wide and span only the plot height, not the padB band.
            ChartDrawScope.drawLine(drawScope,
                    ColorAlpha.withAlpha(isBold ? 0.5f : 0.22f, this.tickColor),
                    packFloats(x, 0.0F),
                    packFloats(x, h),
                    drawScope.toPx(1.0f),
                    0,
                    null,
                    496
            );
        }


// ---- Temp axis ---------------------------------------------------
        final float step = (maxT <= 3.5f ? 0.5f : 1.0f);
// Start with minT
        final ArrayList<Float> gridTemps = CollectionsKt.arrayListOf(new Float[]{minT});
// Find the smallest multiple of step that is >= minT
        float firstGrid = (float) Math.ceil(minT / step) * step;
        // For example, minT 1.2 with step 0.5 starts at 1.5. The values stay below maxT, which is
        // appended separately.
        for (float t = firstGrid; t < maxT; t += step) {
            // Values within 0.001 of minT are skipped because minT is already in the list.
            if (t > minT + 0.001f) gridTemps.add(t);
        }
// Add maxT if not already included
        if (maxT - ((Number) CollectionsKt.last(gridTemps)).floatValue() > 0.001f) gridTemps.add(maxT);
// --- Deduplicate ---
        final List<Float> uniqueGridTemps = new ArrayList<>();
        // By now gridTemps holds minT, the step multiples strictly between minT and maxT, and
        // maxT. For example, minT 0 with maxT 3 uses 0.5 steps, because maxT is at most 3.5, and
        // gives 0, 0.5, ..., 2.5, 3.
        final HashSet<Integer> seen = new HashSet<>();
        // The key truncates toward zero, so 2.504 and 2.509 both give 250 and only the first
        // survives. The order of the list is kept.
        for (final Float t : gridTemps) {
            int key = (int) (t * 100.0F); // compare at 0.01 resolution
            if (seen.add(key)) uniqueGridTemps.add(t);
        }
// Grid lines
        for (final Float t : uniqueGridTemps) {
            // Grid lines start at x 0, so they also cross the label column under the axis labels.
            final float y = LogZ.toY(t, minT, maxT, h);
            final long tickLineColor = ColorAlpha.withAlpha(0.35f, this.tickColor);
            ChartDrawScope.drawLine(drawScope, tickLineColor, packFloats(0.0F, y), packFloats(w, y), drawScope.toPx(1.0f), 0, null, 496);
        }
        // The plot border is stroked after the grid, so it lies over any grid line at the plot's
        // edges.
        ChartDrawScope.drawRect(drawScope,
                ColorAlpha.withAlpha(0.4f, this.tickColor),
                packFloats(padL, 0.0F),
                packFloats(areaW, areaH),
                0.0F,
                ChartDrawScope.stroke(drawScope.toPx(1.0f), 0.0F, 0, 0, 30),
                104
        );


// ---- CCL line ----------------------------------------------------
        if (!cclLines.isEmpty()) {
            final Path path5 = AndroidPath_androidKt.Path();

            // drawing records whether moveTo has started the path; until then, the next visible
            // point starts the path instead of extending it.
            boolean drawing = false;
            Iterator<LevelLinePoint> IterCCL = cclLines.iterator();
            while (IterCCL.hasNext()) {
                final LevelLinePoint p = IterCCL.next();
                // Markers whose hour is not in hours are skipped. Points that fall outside 0..h
                // are dropped, and the path then joins the next visible point directly instead of
                // breaking.
                final int xi5 = hours.indexOf(p.hour);
                if (xi5 < 0) continue;
                // The line vertex sits at the centre of the hour's column.
                final float x = colStep / 2f + (xi5 * colStep + padL);
                final float y = LogZ.toY(p.level, minT, maxT, h);
                if (0.0F <= y && y <= h) {
                    if (!drawing) {
                        path5.moveTo(x, y);
                        drawing = true;
                    } else path5.lineTo(x, y);
                }
            }
            // A path is stroked only if at least one point landed inside the plot.
            if (drawing)
                ChartDrawScope.drawPath(drawScope, path5, ColorFactory.color(0xFFFF8C00L), ChartDrawScope.stroke(drawScope.toPx(2.5f), 0.0F, 1, 1, 18), 52);
        }

// ---- Freezing level line -----------------------------------------
        if (!freezingLines.isEmpty()) {
            // The freezing level follows the same skip and clip rules as the CCL line, with its
            // own path and colour.
            final Path path5 = AndroidPath_androidKt.Path();
            boolean drawing = false;
            Iterator<LevelLinePoint> IterF = freezingLines.iterator();
            while (IterF.hasNext()) {
                final LevelLinePoint p = IterF.next();
                final int xi5 = hours.indexOf(p.hour);
                if (xi5 < 0) continue;
                final float x = colStep / 2f + (xi5 * colStep + padL);
                final float y = LogZ.toY(p.level, minT, maxT, h);
                if (0.0F <= y && y <= h) {
                    if (!drawing) {
                        path5.moveTo(x, y);
                        drawing = true;
                    } else path5.lineTo(x, y);
                }
            }
            // Its stroke is 2 dp, a little thinner than the CCL line's 2.5 dp.
            if (drawing)
                ChartDrawScope.drawPath(drawScope, path5, ColorFactory.color(0xFF00BCD4L), ChartDrawScope.stroke(drawScope.toPx(2f), 0.0F, 1, 1, 18), 52);
        }
        // ---- Sparse hours for wind arrows and values -------------------
        final List<Integer> xLabelHs = new ArrayList<>();
        // xLabelHs collects the hours of every stepHours-th column; for example, stepHours 3 over
        // 10 hours keeps columns 0, 3, 6 and 9.
        i = 0;
        final Iterator<Integer> IterAH = hours.iterator();
        while (IterAH.hasNext()) {
            final Integer ih = IterAH.next();
            final int idx = i++;
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The arrow and value groups start at the first column and repeat every stepHours
            // columns.
            if (idx % stepHours == 0)
                xLabelHs.add(ih);
        }

// --- Compute bar width -------------------------
        final float labelWcanv = colStep * stepHours;
        // labelWcanv is the width of one group of stepHours columns. For example, a 40 px group
        // limits the bars to 32 px even when violinWidth is 48 px.
        final float w1Bar = Math.min(violinWidth, 0.8f * labelWcanv);
// --- Preprocess segments per hour ----------------------------------
        final HashMap<Integer, List<Segment>> segHours = new HashMap<>(hours.size());

        // segHours maps each hour to one segment for each entry of chartData.levels that has a
        // point at that hour, kept in the levels' order.
        for (final int hd : hours) {
            final List<Segment> list = new ArrayList<>();
            // Levels are read as Number, so any boxed numeric type works, but its float bits must
            // equal a point's level bits to match.
            for (final Object levelValue : this.chartData.levels) {
                final float t = ((Number) levelValue).floatValue();
                final HourlyPoint2 hp = pointsByKey.get((long) hd << 32 | Float.floatToIntBits(t));
                final Segment seg = (hp == null) ? null : new Segment(t, hp.speed, hp.direction);
                if (seg != null) list.add(seg);
            }
            // Only hours with at least one matching level get an entry. Hours with no entry are
            // skipped when arrows and values are drawn.
            if (!list.isEmpty()) segHours.put(hd, list);
        }
// --- Common temp grid ----------------------
        final float minVis = Math.max(minT, ((LevelBand) CollectionsKt.first(visibleTempPoints)).level);
        // minVis and maxVis come from the first and last visible layers in list order, not from a
        // min or max scan, and each is kept inside minT..maxT.
        final float maxVis = Math.min(maxT, ((LevelBand) CollectionsKt.last(visibleTempPoints)).level);
        // This is degrees per pixel times the violin span, so the sampled rows sit about one span
        // apart. For example, a range of 10 over areaH 500 with a span of 52.8 gives 1.056. The
        // 0.01 floor keeps the loop below from running almost forever.
        float tempStep = (maxT - minT) / areaH * violinSpan;
        if (tempStep < 0.01f) tempStep = 0.01f;
        // The builder is filled below and frozen by build, so the row list stays fixed through
        // both drawing passes.
        final List commonTemps = CollectionsKt.createListBuilder();
        float tmc = minVis;
        // The 1e-4 slack lets maxVis itself be included despite float drift from the repeated
        // additions.
        while (tmc <= 1e-4f + maxVis) {
            // Rows run upward from minVis in tempStep steps; for example, minVis 2 and maxVis 5
            // with a step of 1.056 give 2, 3.056 and 4.112.
            commonTemps.add(Float.valueOf(tmc));
            tmc += tempStep;
        }
// --- Ensure at least one level ----------------------
        if (commonTemps.isEmpty()) commonTemps.add(Float.valueOf(minVis));

// --- Build the final list ----------------------
        final List sortedTemps = CollectionsKt.build(commonTemps);
// --- Draw wind arrows (sparse) ----------------------------------
        for (final Integer hs : xLabelHs) {
            // The arrow is centred over the whole group of stepHours columns, not over the single
            // hour's column.
            final float cx = labelWcanv / 2f + (hours.indexOf(hs) * colStep + padL);

            // Hours with no segments were never put in segHours, so get returns null and that
            // group gets no arrows.
            final List<Segment> segs1 = segHours.get(hs);
            if (segs1 == null) continue;

// --- For each temperature ----------------------
            final ListIterator tempIter = sortedTemps.listIterator(0);
            while (tempIter.hasNext()) {
                final float tmp = ((Number) tempIter.next()).floatValue();

                // LogZ.findSegment picks this row's segment from the hour's segments, and a null
                // result leaves the row without an arrow.
                final Segment seg = LogZ.findSegment(tmp, segs1);
                if (seg == null) continue;
                // cy5 is the row's y on the shared scale and the centre of the arrow's shaft.
                final float cy5 = LogZ.toY(tmp, minT, maxT, h);

                final float dir = seg.direction;
                final float spd = seg.speed;
                // Adding 180° turns the direction so the arrow points the way the wind blows.
                // Subtracting 90° turns it for canvas y growing downward. For example, a direction
                // of 0 gives 90°, and the arrow points straight down.
                final float angleRad = ((dir + 180f) % 360f - 90f) * 3.1415927F / 180f;
                // handleLen is half the shaft, 0.7 of half the bar width; with w1Bar at 48 px it
                // is 16.8 px, so the whole shaft is 33.6 px.
                final float handleLen = w1Bar / 2f * 0.7f;
                final double angle = angleRad;
                // The shaft is centred on (cx, cy5). Its total length is 2 × handleLen = 0.35 ×
                // w1Bar.
                final float x2 = (float) Math.cos(angle) * handleLen + cx;
                final float y2 = (float) Math.sin(angle) * handleLen + cy5;
                final float x1 = cx - (float) Math.cos(angle) * handleLen;
                final float y1 = cy5 - (float) Math.sin(angle) * handleLen;
                // Width grows from 2 with speed and reaches the 3.5 cap at a speed of 75.
                float strokeWidth = spd / 50f + 2f;
                if (strokeWidth > 3.5f) strokeWidth = 3.5f;
                // The shaft runs from (x1, y1) to the tip (x2, y2), which lies on the side the
                // arrow points to.
                ChartDrawScope.drawLine(drawScope, this.dashedColor, packFloats(x1, y1), packFloats(x2, y2), strokeWidth, 1, null, 480);
                // Each head stroke is 0.35 of handleLen, which is 5.88 px in the 16.8 px example.
                final float arrowSize = handleLen * 0.35f;
                // Arrow head: two strokes 30 degrees either side of the shaft
                final double leftAngle = angleRad - 0.5235988F;
                // The head strokes run backward from the tip (x2, y2).
                ChartDrawScope.drawLine(drawScope, this.dashedColor, packFloats(x2, y2), packFloats(x2 - (float) Math.cos(leftAngle) * arrowSize, y2 - (float) Math.sin(leftAngle) * arrowSize), strokeWidth, 1, null, 480);
                // The right stroke mirrors the left one on the other side of the shaft.
                final double rightAngle = angleRad + 0.5235988F;
                ChartDrawScope.drawLine(drawScope, this.dashedColor, packFloats(x2, y2), packFloats(x2 - (float) Math.cos(rightAngle) * arrowSize, y2 - (float) Math.sin(rightAngle) * arrowSize), strokeWidth, 1, null, 480);
            }
        }
        // One canvas handle serves all the text below, and each label is drawn on its native
        // canvas.
        final androidx.compose.ui.graphics.Canvas canvasHolder = drawScope.getDrawContext().getCanvas();

        // Axis labels reuse the deduplicated grid values, so each grid line gets exactly one
        // label.
        for (final float mt : uniqueGridTemps) {
            final float ty = LogZ.toY(mt, minT, maxT, h);

            // Labels sit 8 dp from the left edge, with the baseline 0.35 of the text size below
            // the line, so the digits sit about centred on it.
            AndroidCanvas_androidKt.getNativeCanvas(canvasHolder).drawText(LabelFormatter.formatValue(mt, this.tempFormatter),
                    drawScope.toPx(8.0F),
                    this.tickPaint.getTextSize() * 0.35F + ty,
                    this.tickPaint
            );
        }

        final Canvas fc1 = AndroidCanvas_androidKt.getNativeCanvas(canvasHolder);
        // The unit title's baseline is its text size plus 4 dp below the top, which keeps the
        // title inside the canvas.
        fc1.drawText(LabelFormatter.unitLabel(this.tempFormatter), drawScope.toPx(8f), 0.0F + this.titlePaint.getTextSize() + drawScope.toPx(4.0F), this.titlePaint);
        // These are the legend values. They span the same 0–60 range used to colour the cells.
        final List<Float> temps4paletteX = CollectionsKt.listOf(new Float[]{0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 30.0F, 40.0F, 50.0F, 60.0F});
        // Starting at padL lines the palette up with the plot, not with the label column.
        final float xStart1 = padL;
// --- Temperature palette below the chart ----------------------------------------------------
        final float yStart1 = drawScope.toPx(4.0F) + h;
        // The palette bar starts 4 dp below the plot and is 6 dp tall, so it fits inside the padB
        // band.
        final float barHmaxX = drawScope.toPx(6F);
        // The nine legend values split areaW evenly; for example, areaW 540 gives 60 px slots with
        // 36 px bars set in 12 px.
        final float segXWidth1 = areaW / temps4paletteX.size();
        // A new paint is made on each draw, with tickPaint's colour, at 9 sp, centred and
        // monospaced.
        final Paint paletteTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paletteTextPaint.setColor(this.tickPaint.getColor());
        paletteTextPaint.setTextSize(this.density.toPx(TextUnitKt.getSp(9)));
        paletteTextPaint.setTextAlign(Paint.Align.CENTER);
        paletteTextPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
        // Legend text goes below the bar, with its baseline at the bar's bottom plus the text size
        // plus 1 dp.
        final float textY = yStart1 + barHmaxX;
        final Iterator<Float> paletteIter = temps4paletteX.iterator();

        i = 0;
        while (paletteIter.hasNext()) {
            final Float t = paletteIter.next();
            final int idx = i++;
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final float temp1 = t;
            // Each colour bar uses 60% of its slot and is centred in it.
            final float barWidth = 0.6f * segXWidth1;
            // The legend values already lie in 0..60, so the clamp leaves them unchanged and the
            // bar colours match the cells' mapping.
            final float ratio = RangesKt.coerceIn(temp1, 0.0F, 60.0F);
            final float drawX = idx * segXWidth1 + xStart1;
            final long barColor = ColorAlpha.withAlpha(0.92f, ColorPalette.colorAt(ratio, ColorPalette.temperatureStops));
            final float cornerRadius = drawScope.toPx(2.0F);

            ChartDrawScope.drawRoundRect(drawScope, barColor, packFloats((segXWidth1 - barWidth) / 2f + drawX, yStart1), packFloats(barWidth, barHmaxX), packFloats(cornerRadius, cornerRadius), null, 240);
            // This cast requires the scope's canvas to be an AndroidCanvas.
            final Canvas fc2 = ((AndroidCanvas) canvasHolder).getInternalCanvas();

            // Each label is centred in its slot, under its bar.
            fc2.drawText(LabelFormatter.formatWithUnit(temp1, this.tempFormatter, false),
                    segXWidth1 / 2f + drawX,
                    textY + paletteTextPaint.getTextSize() + drawScope.toPx(1.0F),
                    paletteTextPaint);
        }
        final Canvas fc3 = ((AndroidCanvas) canvasHolder).getInternalCanvas();
        // The unit symbol goes 20 units left of the palette start, inside the left padding.
        fc3.drawText(this.tempFormatter.windSpeedUnit.symbol(), xStart1 - drawScope.toPx(20.0F), textY + paletteTextPaint.getTextSize() + drawScope.toPx(1.0F), paletteTextPaint);

// ---- Hour labels -------------------------------------------------
        final Paint hlp1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The hour labels get their own paint: tickPaint's colour, 11 sp, bold and centred.
        hlp1.setColor(this.tickPaint.getColor());
        hlp1.setTextSize(this.density.toPx(TextUnitKt.getSp(11)));
        hlp1.setTextAlign(Paint.Align.CENTER);
        hlp1.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        // Hour labels use the full height, so they land in the bottom padding below the palette.
        final float hourLabelY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - drawScope.toPx(4.0F);
        final Iterator<Integer> IterA = this.chartData.getHours().iterator();

        i = 0;
        while (IterA.hasNext()) {
            final Integer hourValue = IterA.next();
            final int idx = i++;
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final int labelHour = hourValue;
            // Java's remainder keeps the sign. With a first hour of 5, hour 2 gives -3 and is
            // labelled, while hour 4 gives -1 and is not.
            final int rel = labelHour - ((Number) CollectionsKt.first(this.chartData.getHours())).intValue();
            if (rel % 3 != 0) continue;

            // Labels are centred on their own column, not on the arrow group.
            AndroidCanvas_androidKt.getNativeCanvas(canvasHolder).drawText(String.format(Locale.US, "%02d", labelHour), colStep / 2f + (idx * colStep + padL), hourLabelY, hlp1);
        }

// --- Draw values (sparse loop) ----------------------------------------------------------
        for (final Integer hh : xLabelHs) {
            // cx is the arrow group's centre, so each number sits under its arrow.
            final float cx = labelWcanv / 2f + (this.chartData.getHours().indexOf(hh) * colStep + padL);

            final List<Segment> segs1 = segHours.get(hh);

            if (segs1 == null) continue;

            final Iterator tempIter = sortedTemps.iterator();
            while (tempIter.hasNext()) {
                final float tmp = ((Number) tempIter.next()).floatValue();
                final Segment seg = LogZ.findSegment(tmp, segs1);
                if (seg == null) continue;
                // Values start half a bar below their sampled level. A value whose baseline would
                // come within 2 units of h is skipped so it does not run into the palette.
                final float cy5 = w1Bar / 2.0F + LogZ.toY(tmp, minT, maxT, h);
                // The baseline lies the text size plus 1 dp below cy5, so the number hangs below
                // the arrow row.
                final float valueY = drawScope.toPx(1.0F) + (this.valuePaint.getTextSize() + cy5);
                if (!(valueY > h - drawScope.toPx(2.0F))) {
                    // Only seg.speed is written here, and direction appears only as the arrow.
                    AndroidCanvas_androidKt.getNativeCanvas(canvasHolder).drawText(LabelFormatter.formatWithUnit(seg.speed, this.tempFormatter, false), cx, valueY, this.valuePaint);
                }
            }
        }


        // Only the first CCL marker places the text label, 30 dp from the left and 4 dp above the
        // line.
        final LevelLinePoint firstCloud = (LevelLinePoint) CollectionsKt.firstOrNull(cclLines);

        if (firstCloud != null) {
            final float y7 = LogZ.toY(firstCloud.level, minT, maxT, h);
            // The label is drawn only when that marker's level is inside the plot.
            if (y7 >= 0.0F && y7 <= h) {
                final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                cloudPaint.setColor(Color.rgb(255, 140, 0));
                cloudPaint.setTextSize(this.density.toPx(TextUnitKt.getSp(10)));
                cloudPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                AndroidCanvas_androidKt.getNativeCanvas(canvasHolder).drawText("CCL", drawScope.toPx(30.0F), y7 - drawScope.toPx(4.0F), cloudPaint);
            }
        }
        // The freezing label follows the same rule, using the first freezing-level marker.
        final LevelLinePoint firstFreeze = (LevelLinePoint) CollectionsKt.firstOrNull(freezingLines);

        if (firstFreeze != null) {
            final float y7 = LogZ.toY(firstFreeze.level, minT, maxT, h);
            if (y7 >= 0.0F && y7 <= h) {
                final Paint freezePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                freezePaint.setColor(Color.rgb(0, 188, 212));
                freezePaint.setTextSize(this.density.toPx(TextUnitKt.getSp(10)));
                freezePaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                AndroidCanvas_androidKt.getNativeCanvas(canvasHolder).drawText("❄ 0°C", drawScope.toPx(30.0F), y7 - drawScope.toPx(4.0F), freezePaint);
            }
        }
        // ---- Selection cursor --------------------------------------------
        final Offset selOff = LogZ.selectionOffset(this.selection);

        if (selOff != null) {
            // The packed offset holds x in the high 32 bits and y in the low 32 bits.
            final long packedOffset = selOff.getPackedValue();
            // The cursor is clamped to the plot area, so lines, circle and lookup never leave it.
            final float sx = RangesKt.coerceIn(Float.intBitsToFloat((int) (packedOffset >> 32)), padL, w);
            final float sy = RangesKt.coerceIn(Float.intBitsToFloat((int) (packedOffset & 0xffffffffL)), 0.0F, h);

            // Dashes are 8 px on and 6 px off, in raw pixels rather than dp.
            final PathEffect dash = new AndroidPathEffect(new DashPathEffect(new float[]{8f, 6f}, 0f));

            // The vertical cursor line spans the plot height, and the horizontal one below spans
            // padL to w.
            ChartDrawScope.drawLine(drawScope,
                    ColorAlpha.withAlpha(0.5f, this.dashedColor),
                    packFloats(sx, 0f), packFloats(sx, h),
                    drawScope.toPx(1f), 0, dash, 464
            );

            ChartDrawScope.drawLine(drawScope,
                    ColorAlpha.withAlpha(0.5f, this.dashedColor), packFloats(padL, sy), packFloats(w, sy),
                    drawScope.toPx(1f), 0, dash, 464
            );

            // Draw cursor circle
            final float radius = this.density.toPx(18f);
            // The ring is stroked 2 dp wide around (sx, sy) with an 18 dp radius.
            ChartDrawScope.drawCircle(drawScope,
                    ColorAlpha.withAlpha(0.7f, this.dashedColor),
                    radius,
                    packFloats(sx, sy),
                    ChartDrawScope.stroke(drawScope.toPx(2f), 0f, 0, 0, 30),
                    104
            );

            // Draw compass-like ticks around the circle
            final float tickLen = this.density.toPx(4.0F);
            // With y growing downward, 0 and 180 degrees give the side ticks, and 90 and 270 give
            // the bottom and top ones.
            final List<Float> angles = CollectionsKt.listOf(new Float[]{0.0F, 90.0F, 180.0F, 270.0F});

            for (final Float angle : angles) {

                final float rad = angle * 3.1415927F / 180.0F;
                final double radD = rad;
                // Each tick runs from tickLen inside the ring to tickLen outside it, so it crosses
                // the circle.
                final float inner = radius - tickLen;
                final float outer = radius + tickLen;
                ChartDrawScope.drawLine(drawScope,
                        ColorAlpha.withAlpha(0.7f, this.dashedColor),
                        packFloats((float) Math.cos(radD) * inner + sx, (float) Math.sin(radD) * inner + sy),
                        packFloats((float) Math.cos(radD) * outer + sx, (float) Math.sin(radD) * outer + sy),
                        drawScope.toPx(2f), 0, null, 496
                );

            }
            // The fraction is 0 at the plot bottom and 1 at the top.
            final float temp = Interpolation.remap(maxT, minT, (h - sy) / (h - 0f), minT);

            // The clamp maps the right edge to the last column. For example, 24 hours over 600 px
            // gives colStep 25, and sx - padL = 600 gives 24, which is clamped to 23.
            final int hIdx5 = RangesKt.coerceIn((int) ((sx - padL) / colStep), 0, this.chartData.getHours().size() - 1);
            // hour is the value of the column under the cursor.
            final int hour = ((Number) this.chartData.getHours().get(hIdx5)).intValue();
            // hourList keeps every point of that hour in list order, whatever its level.
            final List<HourlyPoint2> hourList = new ArrayList<>();
            final Iterator<HourlyPoint2> IterH = hourlyPoints.iterator();
            while (IterH.hasNext()) {
                HourlyPoint2 hp = IterH.next();
                if (hp.hour == hour) hourList.add(hp);
            }

            // Point of the selected hour closest to the cursor level
            HourlyPoint2 nearest;
            final Iterator<HourlyPoint2> IterG = hourList.iterator();
            if (!IterG.hasNext()) {
                // With no points at that hour, the tooltip shows only its first row.
                nearest = null;
            } else {
                nearest = IterG.next();
                float minDiff = Math.abs(nearest.level - temp);
                while (IterG.hasNext()) {
                    final HourlyPoint2 hp = IterG.next();
                    final float diff = Math.abs(hp.level - temp);
                    // A point replaces the current choice only when strictly closer, so on a tie
                    // the earlier point is kept.
                    if (Float.compare(minDiff, diff) > 0) {
                        nearest = hp;
                        minDiff = diff;
                    }
                }
            }

            final List<String> tooltipLines = new ArrayList<>();

            // This row is always added, so the tooltip has at least one row.
            tooltipLines.add(String.format(Locale.US, "%02dh  %s", hour, LabelFormatter.formatTime(temp, this.tempFormatter, false)));
            // The second row shows speed and direction, and the (int) cast drops the fraction, so
            // 247.8 shows as 247.
            if (nearest != null)
                tooltipLines.add(LabelFormatter.formatWithUnit(nearest.speed, this.tempFormatter, true) + "  " + (int) nearest.direction + "°");


            final Paint axp = this.tooltipPaint;

            // Each tooltip row is 1.3 × text size tall. The tooltip height below depends on it.
            final float lineH = axp.getTextSize() * 1.3f;

            final Iterator<String> Iterv = tooltipLines.iterator();
            if (!Iterv.hasNext()) {
                ThrowHelper.noSuchElement();
                return null;
            }
            // maxW is the widest row in pixels, and the card adds padH on each side of it.
            float maxW = axp.measureText(Iterv.next());
            while (Iterv.hasNext()) {
                maxW = Math.max(maxW, axp.measureText(Iterv.next()));
            }

            final float padH = this.density.toPx(8.0F), padV = this.density.toPx(6.0F);
            final float tooltipW = padH * 2.0F + maxW;
            // For example, two rows at a 30 px text size make lineH 39 px and a card 78 px plus
            // twice padV tall.
            final float tooltipH = padV * 2.0F + tooltipLines.size() * lineH;

            // Place the tooltip right of the cursor, or left of it when it would overflow
            final float rightOfCursor = sx + radius;
            // The tooltip goes to the right of the circle plus an 8-unit gap. It moves to the left
            // side only when the right side would reach w.
            final float tooltipX = drawScope.toPx(8.0F) + (rightOfCursor + tooltipW) < w
                    ? drawScope.toPx(8.0F) + rightOfCursor
                    : sx - radius - tooltipW - drawScope.toPx(8.0F);
            // The tooltip is centred on the cursor vertically and kept between the top of the plot
            // and h.
            final float tooltipY = RangesKt.coerceIn(sy - tooltipH / 2f, 0f, h - tooltipH);

            // Draw tooltip card and border
            final float cardRadius = drawScope.toPx(4f);
            // The card fill is drawn before its border, so the border stays visible on top.
            ChartDrawScope.drawRoundRect(drawScope,
                    ColorAlpha.withAlpha(0.92f, this.gridColor),
                    packFloats(tooltipX, tooltipY), packFloats(tooltipW, tooltipH),
                    packFloats(cardRadius, cardRadius), null, 240
            );

            final float borderRadius = drawScope.toPx(4f);
            ChartDrawScope.drawRoundRect(drawScope,
                    ColorAlpha.withAlpha(0.3f, this.dashedColor),
                    packFloats(tooltipX, tooltipY), packFloats(tooltipW, tooltipH),
                    packFloats(borderRadius, borderRadius),
                    ChartDrawScope.stroke(drawScope.toPx(1f), 0f, 0, 0, 30),
                    224
            );

            // Draw tooltip text
            i = 0;

            final androidx.compose.ui.graphics.Canvas canvasTooltip = drawScope.getDrawContext().getCanvas();
            // Rows go from top to bottom in list order; for example, row 0's baseline is 0.85
            // lineH below the card's padded top.
            Iterator<String> IterS = tooltipLines.iterator();
            while (IterS.hasNext()) {
                String line1 = IterS.next();
                final int line = i++;
                if (line < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The baseline of row n is the bottom of that row raised by 15% of lineH, so
                // descenders stay inside the card.
                AndroidCanvas_androidKt.getNativeCanvas(canvasTooltip).drawText(line1, tooltipX + padH, tooltipY + padV + lineH * (line + 1) - lineH * 0.15f, axp);
            }
        }
        // Reached when no selection is shown, or after the tooltip is drawn.
        return Unit.INSTANCE;
    }

    /** Packs two floats into one long, the first in the high 32 bits. */
    private static long packFloats(final float high, final float low) {
        // Masking the low word stops sign extension. Without it, a negative low float such as -1f
        // would set all 32 high bits and destroy the first value.
        return (long) Float.floatToRawIntBits(high) << 32 | Float.floatToRawIntBits(low) & 0xffffffffL;
    }

}
