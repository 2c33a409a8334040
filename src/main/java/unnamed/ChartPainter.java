/*
 * Paints a forecast chart onto a ChartDrawScope each time invoke is called with one. The
 * horizontal axis has one column per resampled time slot, and the vertical axis runs from minValue
 * to minValue plus at least 0.75. invoke reads the fields fixed by the constructor and resamples
 * ChartData through SpectrumResampler to suit the pixel size. It then builds lookups keyed by slot
 * minute (column index, diagnostics, cloud base) that later layers share. Layers go down in a
 * fixed order, so later ones cover earlier ones: backgrounds and grid, level markers, hatched
 * bands and cloud boxes, strength-coloured pills, major lines and outline, three series lines,
 * text, and finally the crosshair for selectionState.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import java.util.NoSuchElementException;
import kotlin.collections.IndexedValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Every field is final and set only by the constructor, and selectionState is the only input whose
 * content is read afresh on each call to invoke.
 */
public final class ChartPainter implements Function1 {

    public final ChartData data;
    public final float left;
    public final float topOffset;
    /**
     * Converts the 1-unit bar inset, the 18-unit selection ring radius and its 4-unit ticks. All
     * other sizes go through scope.toPx instead.
     */
    public final ChartDensity density;
    public final float minValue;
    /**
     * The visible value range is minValue up to minValue plus the larger of this and 0.75, so a
     * small or negative padding still leaves a span of 0.75.
     */
    public final float rangePadding;
    public final long gridColor;
    public final long axisColor;
    /**
     * Passed to LabelFormatter both for each major level label and for the unit title drawn at the
     * top left.
     */
    public final DisplayUnits valueFormatter;
    public final Paint titlePaint;
    public final Paint valuePaint;
    public final Paint timePaint;
    /**
     * Expected to hold an Offset in draw-scope pixels, or null. Only a non-null value adds the
     * crosshair and ring on top of everything else.
     */
    public final MutableState selectionState;

    /**
     * Stores each argument as given. Nothing is checked or derived here, so all sizing happens per
     * draw inside invoke.
     */
    public ChartPainter(
            ChartData data,
            float left,
            float topOffset,
            ChartDensity density,
            float minValue,
            float rangePadding,
            long gridColor,
            long axisColor,
            DisplayUnits valueFormatter,
            Paint titlePaint,
            Paint valuePaint,
            Paint timePaint,
            MutableState selectionState
        ) {
        this.data = data;
        this.left = left;
        this.topOffset = topOffset;
        this.density = density;
        this.minValue = minValue;
        this.rangePadding = rangePadding;
        this.gridColor = gridColor;
        this.axisColor = axisColor;
        this.valueFormatter = valueFormatter;
        this.titlePaint = titlePaint;
        this.valuePaint = valuePaint;
        this.timePaint = timePaint;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object o) {
        ChartDrawScope scope = (ChartDrawScope) o;
        ChartData data = this.data;
        List slotMinutes = data.getStartMinutes();
        // Without any slot minutes nothing is drawn and the method returns Unit.INSTANCE, as it does
        // whenever a later size or slot check fails.
        if (!slotMinutes.isEmpty()) {
            ChartDensity density = this.density;
            // Each bar, band and pill is shrunk by this amount on both sides so neighbouring
            // columns stay visually separate.
            float inset = density.toPx(1.0F);
            float left = this.left;
            // The plot starts at left. The strip from x 0 to left holds the value labels, the
            // title and the small level ticks.
            float chartLeft = left + 0.0F + 0.0F;
            // scope.getSize() packs two floats into one long: the first coordinate in the high 32 bits
            // and the second in the low 32 bits. Every packed long built below uses the same
            // layout.
            float chartRight = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - 0.0F;
            // Subtracting topOffset from the full height leaves a strip below the plot for the
            // slot ticks (chartBottom plus 4 to 10) and the time labels.
            float chartBottom = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - topOffset;
            float width = chartRight - chartLeft;
            float height = chartBottom - 0.0F;
            float minValue = this.minValue;
            // For example, minValue 0 with rangePadding 3 gives maxValue 3, while rangePadding 0.2
            // gives maxValue 0.75.
            float maxValue = Math.max(rangePadding + minValue, 0.75F + minValue);
            // Major steps are 0.5 when the span is at most 3.5 and 1 otherwise: a span of 0 to 3
            // gives labelled lines every 0.5, a span of 0 to 5 every 1.
            ArrayList majorLevels = ScaleUtils.createLevels(minValue, maxValue, maxValue - minValue <= 3.5F ? 0.5F : 1.0F);
            ArrayList minorLevels = ScaleUtils.createLevels(minValue, maxValue, 0.25F);
            // A view too small in either direction, including when topOffset is at least the full
            // height, draws nothing at all.
            if (!(width <= 0.0F) && !(height <= 0.0F)) {
                int slotCount = slotMinutes.size();
                // Coarsen columns to at least 28 px and value steps to about 20 px
                ChartData renderData = SpectrumResampler.resample(data,
                        Math.max(1, (int) (float) Math.ceil(28.0F / (width / (slotCount < 1 ? 1 : slotCount)))),
                        Math.max(1, (int) (float) Math.ceil(20.0F / (0.05F / (maxValue < 0.05F ? 0.05F : maxValue) * height))) * 0.05F);
                List slots = renderData.getStartMinutes();
                // Resampling can leave no slots even when the source had some, and then nothing is
                // drawn.
                if (!slots.isEmpty()) {
                    long gridColor = this.gridColor;
                    // Fills the label strip, from the origin with size left by height, in
                    // gridColor.
                    ChartDrawScope.drawRoundRect(scope, gridColor,
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            null, 240);
                    // Fills the plot area with the same colour, starting at chartLeft.
                    ChartDrawScope.drawRoundRect(scope, gridColor,
                            (long) Float.floatToRawIntBits(chartLeft) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            null, 240);
                    // Uses the resampled slot count, so every later x position refers to resampled
                    // columns rather than the original slots.
                    float columnWidth = width / slots.size();

                    // Column index for each slot minute
                    Iterable indexedSlots = CollectionsKt.withIndex(slots);
                    int slotCapacityHint = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedSlots, 10));
                    int slotCapacity = slotCapacityHint < 16 ? 16 : slotCapacityHint;
                    // Maps each slot minute to its column. If a minute repeats, put keeps the
                    // later index. Cells are placed through this map further down.
                    LinkedHashMap columnBySlot = new LinkedHashMap<>(slotCapacity);
                    Iterator iterator = indexedSlots.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        IndexedValue indexed = (IndexedValue) iterator.next();
                        int column = indexed.getIndex();
                        columnBySlot.put(((Number) indexed.getValue()).intValue(), column);
                    }

                    long axisColor = this.axisColor;
                    int minorCount = minorLevels.size();
                    // Faint horizontal lines every 0.25 across the plot only, drawn first so
                    // everything else sits above them.
                    for (int index = 0; index < minorCount; index++) {
                        float lineY = ScaleUtils.scaleToY(((Number) minorLevels.get(index)).floatValue(), minValue, maxValue, chartBottom);
                        ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(0.15F, axisColor),
                                (long) Float.floatToRawIntBits(chartLeft) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(chartRight) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                                scope.toPx(1.0F), 0, null, 496);
                    }

                    Iterator slotIterator = slots.iterator();
                    int column = 0;
                    while (slotIterator.hasNext()) {
                        Object slot = slotIterator.next();
                        int nextColumn = column + 1;
                        // This branch is reached only if the counter wraps past Integer.MAX_VALUE;
                        // throwIndexOverflow throws, so the following throw null is never reached.
                        if (column < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int minute = ((Number) slot).intValue();
                        float columnX = column * columnWidth + chartLeft;
                        // Column boundaries on whole multiples of 180 minutes are drawn stronger:
                        // minute 540 gets alpha 0.42, minute 570 gets 0.18.
                        ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(minute % 180 == 0 ? 0.42F : 0.18F, axisColor),
                                (long) Float.floatToRawIntBits(columnX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(columnX) << 32 | Float.floatToRawIntBits(chartBottom) & 0xffffffffL,
                                scope.toPx(1.0F), 0, null, 496);
                        long midLineColor = ColorAlpha.withAlpha(0.12F, axisColor);
                        // Centre of the column. The fainter mid line, the tick below the plot and
                        // the time label are all placed on it.
                        float midX = columnWidth / 2.0F + columnX;
                        ChartDrawScope.drawLine(scope, midLineColor,
                                (long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(chartBottom) & 0xffffffffL,
                                scope.toPx(1.0F), 0, null, 496);
                        long tickColor = ColorAlpha.withAlpha(0.4F, axisColor);
                        // Tick marks hang from 4 to 10 units below chartBottom, inside the strip
                        // reserved by topOffset.
                        float tickTop = scope.toPx(4.0F) + chartBottom;
                        long tickStart = (long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(tickTop) & 0xffffffffL;
                        float tickBottom = scope.toPx(10.0F) + chartBottom;
                        ChartDrawScope.drawLine(scope, tickColor, tickStart,
                                (long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(tickBottom) & 0xffffffffL,
                                scope.toPx(1.0F), 0, null, 496);
                        column = nextColumn;
                    }

                    List diagnostics = renderData.getSlots();
                    int diagnosticsCapacityHint = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(diagnostics, 10));
                    int diagnosticsCapacity = diagnosticsCapacityHint < 16 ? 16 : diagnosticsCapacityHint;
                    // Diagnostics keyed by their start minute. A later entry with the same minute
                    // replaces an earlier one.
                    LinkedHashMap diagnosticsBySlot = new LinkedHashMap<>(diagnosticsCapacity);
                    int diagnosticsCount = diagnostics.size();
                    int diagnosticsIndex = 0;
                    while (diagnosticsIndex < diagnosticsCount) {
                        Object item = diagnostics.get(diagnosticsIndex);
                        diagnosticsIndex++;
                        diagnosticsBySlot.put(((ThermicSlotDiagnostics) item).startMinuteOfDayLocal, item);
                    }

                    // Only slots whose cloudBaseKm is non-null contribute a minute-to-base pair.
                    ArrayList cloudBasePairs = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) diagnosticsBySlot.entrySet()) {
                        int minute = ((Number) entry.getKey()).intValue();
                        Number cloudBase = ((ThermicSlotDiagnostics) entry.getValue()).cloudBaseKm;
                        Pair pair;
                        if (cloudBase != null) {
                            float cloudBaseValue = cloudBase.floatValue();
                            Integer key = minute;
                            Float value = cloudBaseValue;
                            pair = new Pair(key, value);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            cloudBasePairs.add(pair);
                        }
                    }
                    // Becomes empty when no diagnostic carries a cloud base, which triggers the
                    // fallback below.
                    Map cloudBaseBySlot = MapsKt.toMap(cloudBasePairs);
                    // Without any cloud base, use the lowest sample of each slot
                    if (cloudBaseBySlot.isEmpty()) {
                        Iterable samples = renderData.getSamples();
                        LinkedHashMap samplesBySlot = new LinkedHashMap<>();
                        for (Object sample : samples) {
                            Integer key = ((ChartSample) sample).getStartMinuteOfDayLocal();
                            Object group = samplesBySlot.get(key);
                            if (group == null) {
                                group = new ArrayList<>();
                                samplesBySlot.put(key, group);
                            }
                            ((List) group).add(sample);
                        }
                        // In the fallback every sampled minute gets an entry, so clipSpan below
                        // receives a value for those slots instead of null.
                        cloudBaseBySlot = new LinkedHashMap<>(MapsKt.mapCapacity(samplesBySlot.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) samplesBySlot.entrySet()) {
                            Object key = entry.getKey();
                            Iterator groupIterator = ((List) entry.getValue()).iterator();
                            if (groupIterator.hasNext()) {
                                float lowest = ((ChartSample) groupIterator.next()).getAltitudeKm();
                                while (groupIterator.hasNext()) {
                                    lowest = Math.min(lowest, ((ChartSample) groupIterator.next()).getAltitudeKm());
                                }
                                cloudBaseBySlot.put(key, lowest);
                                continue;
                            }
                            throw new NoSuchElementException();
                        }
                    }

                    // Dashes of 2 on and 6 off, used only for the level marker lines.
                    float[] levelDashIntervals = {2.0F, 6.0F};
                    PathEffect levelDash = new AndroidPathEffect(new DashPathEffect(levelDashIntervals, 0.0F));
                    Iterable markerLevels = renderData.getAltitudeSteps();
                    HashSet seenLevels = new HashSet<>();
                    ArrayList uniqueLevels = new ArrayList<>();
                    for (Object level : markerLevels) {
                        // Levels are compared after scaling by 1000 and truncating, so 1.2 and
                        // 1.2004 both become 1200 and only the first one encountered is kept.
                        if (seenLevels.add((int) (((Number) level).floatValue() * 1000.0F))) {
                            uniqueLevels.add(level);
                        }
                    }
                    ArrayList visibleLevels = new ArrayList<>();
                    int uniqueCount = uniqueLevels.size();
                    int uniqueIndex = 0;
                    while (uniqueIndex < uniqueCount) {
                        Object level = uniqueLevels.get(uniqueIndex);
                        uniqueIndex++;
                        float levelValue = ((Number) level).floatValue();
                        // Both ends are inclusive, so a level exactly at minValue or maxValue is
                        // still drawn.
                        if (minValue <= levelValue && levelValue <= maxValue) {
                            visibleLevels.add(level);
                        }
                    }
                    int visibleCount = visibleLevels.size();
                    int visibleIndex = 0;
                    while (visibleIndex < visibleCount) {
                        Object level = visibleLevels.get(visibleIndex);
                        visibleIndex++;
                        float levelY = ScaleUtils.scaleToY(((Number) level).floatValue(), minValue, maxValue, chartBottom);
                        // The dashed marker runs across the whole plot.
                        ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(0.28F, axisColor),
                                (long) Float.floatToRawIntBits(chartLeft) << 32 | Float.floatToRawIntBits(levelY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(chartRight) << 32 | Float.floatToRawIntBits(levelY) & 0xffffffffL,
                                scope.toPx(1.0F), 0, levelDash, 464);
                        // A solid 7-unit stub reaching left from chartLeft into the label strip
                        // marks the same level.
                        ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(0.5F, axisColor),
                                (long) Float.floatToRawIntBits(chartLeft - scope.toPx(7.0F)) << 32
                                | Float.floatToRawIntBits(levelY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(chartLeft) << 32 | Float.floatToRawIntBits(levelY) & 0xffffffffL,
                                scope.toPx(1.0F), 0, null, 496);
                    }

                    // Three fixed colours shared across layers: the first for the hatched band and
                    // the thick solid series, the second for cloud boxes and the long-dash series,
                    // the third for the short-dash series.
                    long heightTracker = ColorFactory.color(4292898848L);
                    long cloudBaseTracker = ColorFactory.color(4280322272L);
                    long topTracker = ColorFactory.color(4288692416L);

                    Iterator bandIterator = slots.iterator();
                    int bandColumn = 0;
                    while (bandIterator.hasNext()) {
                        Object slot = bandIterator.next();
                        int nextBandColumn = bandColumn + 1;
                        if (bandColumn < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Slots with no diagnostics get neither a hatched band nor a cloud box,
                        // but their pills can still be drawn later.
                        ThermicSlotDiagnostics diagnostic = (ThermicSlotDiagnostics) diagnosticsBySlot.get(((Number) slot).intValue());
                        if (diagnostic != null) {
                            float columnX = bandColumn * columnWidth + chartLeft;
                            float barLeft = columnX + inset;
                            float barRight = columnX + columnWidth - inset;
                            float topLow = RangesKt.coerceIn(diagnostic.topLowKm, minValue, maxValue);
                            float topHigh = RangesKt.coerceIn(diagnostic.topHighKm, minValue, maxValue);
                            // Both ends are clamped first, so a range lying wholly outside the
                            // view collapses to one value and fails this test. topLow 1.5 with
                            // topHigh 1.5 is skipped as well.
                            if (topHigh > 0.001F + topLow) {
                                float topHighY = ScaleUtils.scaleToY(topHigh, minValue, maxValue, chartBottom);
                                float topLowY = ScaleUtils.scaleToY(topLow, minValue, maxValue, chartBottom);
                                long fillColor = ColorAlpha.withAlpha(0.12F, heightTracker);
                                long hatchColor = ColorAlpha.withAlpha(0.3F, heightTracker);
                                // Taking the min and max of the two y values gives a positive band
                                // height whichever direction scaleToY maps values.
                                float bandTop = Math.min(topHighY, topLowY);
                                float bandBottom = Math.max(topHighY, topLowY);
                                float bandWidth = barRight - barLeft;
                                float bandHeight = bandBottom - bandTop;
                                if (!(bandWidth <= 0.0F) && !(bandHeight <= 0.0F)) {
                                    float corner = scope.toPx(2.0F);
                                    ChartDrawScope.drawRoundRect(scope, fillColor,
                                            (long) Float.floatToRawIntBits(barLeft) << 32 | Float.floatToRawIntBits(bandTop) & 0xffffffffL,
                                            (long) Float.floatToRawIntBits(bandWidth) << 32 | Float.floatToRawIntBits(bandHeight) & 0xffffffffL,
                                            (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                                            null, 240);
                                    // Diagonal hatching, clipped to the band
                                    DrawContext drawContext = scope.getDrawContext();
                                    // The size is saved before the clip and restored in finally,
                                    // so the clip never reaches later layers even if a draw call
                                    // throws.
                                    long previousSize = ChartDrawScope.getSize(drawContext);
                                    drawContext.getCanvas().save();
                                    try {
                                        ChartDrawScope.clipRect(drawContext.getTransform(), barLeft, bandTop, barRight, bandBottom, 1);
                                        float hatchStep = scope.toPx(8.0F);
                                        // Each hatch line rises from (x, bandBottom) to (x +
                                        // bandHeight, bandTop), a 45-degree slope. Starting
                                        // bandHeight to the left makes the lines cover the
                                        // lower-left corner. Example: barLeft 100, barRight 120,
                                        // height 30 and step 8 give x = 70, 78, … 142, which is 10
                                        // lines.
                                        for (float hatchX = barLeft - bandHeight; hatchX < barRight + bandHeight; hatchX += hatchStep) {
                                            ChartDrawScope.drawLine(scope, hatchColor,
                                                    (long) Float.floatToRawIntBits(hatchX) << 32
                                                    | Float.floatToRawIntBits(bandBottom) & 0xffffffffL,
                                                    (long) Float.floatToRawIntBits(hatchX + bandHeight) << 32
                                                    | Float.floatToRawIntBits(bandTop) & 0xffffffffL, scope.toPx(1.0F), 0, null,
                                                    496);
                                        }
                                    } finally {
                                        DrawContextUtils.restore(drawContext, previousSize);
                                    }
                                }
                            }
                            Float cloudBase = diagnostic.cloudBaseKm;
                            Float equilibriumTop = diagnostic.moistEquilibriumTopKm;
                            Float cappedTop;
                            // The top becomes the larger of moistEquilibriumTopKm and the cloud
                            // base, or 0 when there is no base. Top 1.8 over base 2.1 gives 2.1,
                            // which yields a zero-height box that is then skipped.
                            if (equilibriumTop != null) {
                                float topValue = equilibriumTop;
                                float baseValue;
                                if (cloudBase != null) {
                                    baseValue = cloudBase;
                                } else {
                                    baseValue = 0.0F;
                                }
                                if (topValue < baseValue) {
                                    topValue = baseValue;
                                }
                                cappedTop = topValue;
                            } else {
                                cappedTop = null;
                            }
                            // A base above maxValue draws no box, but a base below minValue is
                            // clamped to the bottom of the view and can still draw one.
                            if (cloudBase != null && cloudBase <= maxValue) {
                                float cloudBaseY = ScaleUtils.scaleToY(RangesKt.coerceIn(cloudBase.floatValue(), minValue, maxValue), minValue, maxValue, chartBottom);
                                // Without an equilibrium top this falls back to the base itself,
                                // so both y values match and the height test below fails.
                                float cloudTopY = ScaleUtils.scaleToY(RangesKt.coerceIn(cappedTop != null ? cappedTop.floatValue() : cloudBase.floatValue(), minValue, maxValue), minValue, maxValue,
                                        chartBottom);
                                float cloudHeight = cloudBaseY - cloudTopY;
                                // The height is baseY minus topY, so only boxes whose top maps to
                                // a smaller y than the base, and more than 2 units from it, are
                                // filled.
                                if (cloudHeight > scope.toPx(2.0F)) {
                                    long cloudFill = ColorAlpha.withAlpha(0.1F, cloudBaseTracker);
                                    long cloudTopLeft = (long) Float.floatToRawIntBits(barLeft) << 32
                                            | Float.floatToRawIntBits(cloudTopY) & 0xffffffffL;
                                    long cloudSize = (long) Float.floatToRawIntBits(barRight - barLeft) << 32
                                            | Float.floatToRawIntBits(cloudHeight) & 0xffffffffL;
                                    float corner = scope.toPx(2.0F);
                                    ChartDrawScope.drawRoundRect(scope, cloudFill, cloudTopLeft, cloudSize,
                                            (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL, null,
                                            240);
                                }
                            }
                        }
                        bandColumn = nextBandColumn;
                    }

                    // Cells whose minute is not one of the resampled slots find no column and are
                    // skipped.
                    for (ThermicForecastCell cell : (List<ThermicForecastCell>) renderData.getCells()) {
                        Integer cellColumn = (Integer) columnBySlot.get(cell.startMinuteOfDayLocal);
                        if (cellColumn != null) {
                            int columnIndex = cellColumn;
                            // The slot's cloud base, real or the lowest-sample fallback, may be
                            // null. clipSpan returns null when nothing of the cell should be
                            // shown.
                            ChartSegment segment = SpectrumResampler.clipSpan(cell, minValue, maxValue, (Float) cloudBaseBySlot.get(cell.startMinuteOfDayLocal));
                            if (segment != null) {
                                float segmentTopY = ScaleUtils.scaleToY(segment.topKm, minValue, maxValue, chartBottom);
                                float segmentHeight = ScaleUtils.scaleToY(segment.bottomKm, minValue, maxValue, chartBottom) - segmentTopY;
                                float pillInset = inset * 2.0F;
                                // Pills no taller than twice the inset are dropped, because the
                                // inset on both ends would leave no positive height.
                                if (!(segmentHeight <= pillInset)) {
                                    float strength = cell.strengthMps;
                                    List palette = ColorPalette.strengthStops;
                                    // Strength is clamped to 0..5 before the palette lookup, so
                                    // values of 7 and 5 get the same colour.
                                    long pillColor = ColorPalette.colorAt(RangesKt.coerceIn(strength, 0.0F, 5.0F), ColorPalette.strengthStops);
                                    // The pill is inset on all four sides and its corner radius
                                    // equals twice the inset.
                                    ChartDrawScope.drawRoundRect(scope, pillColor,
                                            (long) Float.floatToRawIntBits(columnIndex * columnWidth + chartLeft + inset) << 32
                                            | Float.floatToRawIntBits(segmentTopY + inset) & 0xffffffffL,
                                            (long) Float.floatToRawIntBits(columnWidth - pillInset) << 32
                                            | Float.floatToRawIntBits(segmentHeight - pillInset) & 0xffffffffL,
                                            (long) Float.floatToRawIntBits(pillInset) << 32
                                            | Float.floatToRawIntBits(pillInset) & 0xffffffffL, null, 240);
                                }
                            }
                        }
                    }

                    int majorCount = majorLevels.size();
                    // Major lines start at x 0 rather than chartLeft, so they also cross the label
                    // strip. Drawn after the pills, they stay visible over them.
                    for (int index = 0; index < majorCount; index++) {
                        float levelY = ScaleUtils.scaleToY(((Number) majorLevels.get(index)).floatValue(), minValue, maxValue, chartBottom);
                        ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(0.34F, axisColor),
                                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(levelY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(chartRight) << 32 | Float.floatToRawIntBits(levelY) & 0xffffffffL,
                                scope.toPx(1.0F), 0, null, 496);
                    }
                    // Right edge of the plot, followed by a 1-unit stroked outline around the
                    // whole plot area.
                    ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(0.35F, axisColor),
                            (long) Float.floatToRawIntBits(chartRight) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(chartRight) << 32 | Float.floatToRawIntBits(chartBottom) & 0xffffffffL,
                            scope.toPx(1.0F), 0, null, 496);
                    ChartDrawScope.drawRoundRect(scope, ColorAlpha.withAlpha(0.4F, axisColor),
                            (long) Float.floatToRawIntBits(chartLeft) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            ChartDrawScope.stroke(scope.toPx(1.0F), 0.0F, 0, 0, 30), 224);

                    // Long dashes of 10 on and 4 off for the second series; short dashes of 4 on
                    // and 6 off for the first.
                    float[] longDashIntervals = {10.0F, 4.0F};
                    PathEffect longDash = new AndroidPathEffect(new DashPathEffect(longDashIntervals, 0.0F));
                    PathEffect shortDash = new AndroidPathEffect(new DashPathEffect(new float[]{4.0F, 6.0F}, 0.0F));
                    float seriesStroke = scope.toPx(2.0F);
                    // Series order sets stacking: the short-dash series first, then the long-dash
                    // one, then the solid series at 1.2 times the stroke on top. Each
                    // SlotValueGetter selects which per-slot value a series plots.
                    ScaleUtils.drawSeries(renderData, diagnosticsBySlot, scope, minValue, maxValue, chartLeft, columnWidth, chartBottom, topTracker, shortDash,
                            seriesStroke, new SlotValueGetter(22));
                    ScaleUtils.drawSeries(renderData, diagnosticsBySlot, scope, minValue, maxValue, chartLeft, columnWidth, chartBottom, cloudBaseTracker, longDash,
                            seriesStroke, new SlotValueGetter(23));
                    ScaleUtils.drawSeries(renderData, diagnosticsBySlot, scope, minValue, maxValue, chartLeft, columnWidth, chartBottom, heightTracker, null,
                            seriesStroke * 1.2F, new SlotValueGetter(20));

                    androidx.compose.ui.graphics.Canvas drawCanvas = scope.getDrawContext().getCanvas();
                    DisplayUnits valueFormatter = this.valueFormatter;
                    int labelCount = majorLevels.size();
                    // Each major level is labelled 8 units from the left edge. The baseline is
                    // lowered by 35% of the text size so the text sits roughly centred on its
                    // line.
                    for (int index = 0; index < labelCount; index++) {
                        float levelValue = ((Number) majorLevels.get(index)).floatValue();
                        float levelY = ScaleUtils.scaleToY(levelValue, minValue, maxValue, chartBottom);
                        Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(drawCanvas);
                        String label = LabelFormatter.formatValue(levelValue, valueFormatter);
                        float labelX = scope.toPx(8.0F) + 0.0F;
                        Paint valuePaint = this.valuePaint;
                        nativeCanvas.drawText(label, labelX, valuePaint.getTextSize() * 0.35F + levelY, valuePaint);
                    }
                    Canvas titleCanvas = AndroidCanvas_androidKt.getNativeCanvas(drawCanvas);
                    String title = LabelFormatter.unitLabel(valueFormatter);
                    float titleX = scope.toPx(8.0F) + 0.0F;
                    Paint titlePaint = this.titlePaint;
                    float titleBaseline = titlePaint.getTextSize() + 0.0F;
                    // The title baseline is the title text size plus 4 units from the top, so the
                    // first line of text clears the top edge.
                    titleCanvas.drawText(title, titleX, scope.toPx(4.0F) + titleBaseline, titlePaint);

                    // Time labels: every slot when there are few, otherwise every three hours
                    Iterator labelIterator = slots.iterator();
                    int labelColumn = 0;
                    while (labelIterator.hasNext()) {
                        Object slot = labelIterator.next();
                        int currentColumn = labelColumn;
                        labelColumn = currentColumn + 1;
                        if (currentColumn < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int minute = ((Number) slot).intValue();
                        // With 8 or fewer slots every slot is labelled; otherwise only multiples
                        // of 180 minutes. Minute 570 formats as "09:30", and Locale.US fixes the
                        // digits as ASCII.
                        if (slots.size() <= 8 || minute % 180 == 0) {
                            // The canvas is cast to AndroidCanvas here, unlike the value labels
                            // above which use getNativeCanvas.
                            Canvas timeCanvas = ((AndroidCanvas) drawCanvas).getInternalCanvas();
                            Object[] formatArgs = new Object[2];
                            int hours = minute / 60;
                            int minutes = minute % 60;
                            Locale locale = Locale.US;
                            formatArgs[0] = hours;
                            formatArgs[1] = minutes;
                            String timeLabel = String.format(locale, "%02d:%02d", Arrays.copyOf(formatArgs, 2));
                            Paint timePaint = this.timePaint;
                            float timeBaseline = timePaint.getTextSize() + chartBottom;
                            // The x is the column centre; where the text lands around it depends
                            // on the alignment set on timePaint. The baseline sits 14 units plus
                            // the text size below chartBottom.
                            timeCanvas.drawText(timeLabel, columnWidth / 2.0F + (currentColumn * columnWidth + chartLeft), scope.toPx(14.0F) + timeBaseline, timePaint);
                        }
                    }

                    // Crosshair and ring at the selected point
                    Offset selection = (Offset) selectionState.getValue();
                    // A null value means no selection, and nothing more is drawn.
                    if (selection != null) {
                        long position = selection.getPackedValue();
                        // The selection uses the same high/low packing. Both coordinates are
                        // passed through coerceIn with the chart bounds, so the crosshair uses
                        // chartLeft..chartRight and 0..chartBottom.
                        float selectedX = RangesKt.coerceIn(Float.intBitsToFloat((int) (position >> 32)), chartLeft, chartRight);
                        float selectedY = RangesKt.coerceIn(Float.intBitsToFloat((int) (position & 0xffffffffL)), 0.0F, chartBottom);
                        // Dashes of 8 on and 6 off, shared by both crosshair lines.
                        PathEffect crosshairDash = new AndroidPathEffect(new DashPathEffect(new float[]{8.0F, 6.0F}, 0.0F));
                        ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(0.6F, axisColor),
                                (long) Float.floatToRawIntBits(selectedX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(selectedX) << 32 | Float.floatToRawIntBits(chartBottom) & 0xffffffffL,
                                scope.toPx(1.0F), 0, crosshairDash, 464);
                        ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha(0.6F, axisColor),
                                (long) Float.floatToRawIntBits(chartLeft) << 32 | Float.floatToRawIntBits(selectedY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(chartRight) << 32 | Float.floatToRawIntBits(selectedY) & 0xffffffffL,
                                scope.toPx(1.0F), 0, crosshairDash, 464);
                        float ringRadius = density.toPx(18.0F);
                        ChartDrawScope.drawCircle(scope, ColorAlpha.withAlpha(0.8F, axisColor), ringRadius,
                                (long) Float.floatToRawIntBits(selectedX) << 32 | Float.floatToRawIntBits(selectedY) & 0xffffffffL,
                                ChartDrawScope.stroke(scope.toPx(2.0F), 0.0F, 0, 0, 30), 104);
                        float tickLength = density.toPx(4.0F);
                        // Four ticks cross the ring at right angles, each from 4 units inside to 4
                        // units outside it. For angle 90 the radians are π/2, cosine is near 0 and
                        // sine is 1, so the tick runs straight down from y + 14 to y + 22.
                        for (Number angle : CollectionsKt.listOf(new Float[]{0.0F, 90.0F, 180.0F, 270.0F})) {
                            float radians = angle.floatValue() * 3.1415927F / 180.0F;
                            long tickColor = ColorAlpha.withAlpha(0.8F, axisColor);
                            double angleRadians = radians;
                            float innerCos = (float) Math.cos(angleRadians);
                            float innerRadius = ringRadius - tickLength;
                            float innerY = (float) Math.sin(angleRadians) * innerRadius + selectedY;
                            long innerPoint = (long) Float.floatToRawIntBits(innerCos * innerRadius + selectedX) << 32
                                    | Float.floatToRawIntBits(innerY) & 0xffffffffL;
                            float outerCos = (float) Math.cos(angleRadians);
                            float outerRadius = ringRadius + tickLength;
                            float outerY = (float) Math.sin(angleRadians) * outerRadius + selectedY;
                            ChartDrawScope.drawLine(scope, tickColor, innerPoint,
                                    (long) Float.floatToRawIntBits(outerCos * outerRadius + selectedX) << 32
                                    | Float.floatToRawIntBits(outerY) & 0xffffffffL,
                                    scope.toPx(2.0F), 0, null, 496);
                        }
                    }
                }
            }
        }
        // Every path returns Unit.INSTANCE, except the group fallback above, which throws.
        return Unit.INSTANCE;
    }
}
