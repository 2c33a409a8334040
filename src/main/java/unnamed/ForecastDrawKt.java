/*
 * Composable drawing helpers for a forecast view. Each labels function follows the same path. It
 * reads density and Material 3 colours from composition locals, then remembers one or two Paint
 * objects and a drawing object (WeatherChart or WindDrawer) in the composer's slots, keyed on
 * their inputs. Finally it hands that object to ChartCanvas.canvas as the draw lambda. Every
 * composable wraps its body in a restart group and registers a restart object carrying its
 * arguments, so the runtime can rerun it alone. drawGlow and drawDots are plain draw-scope helpers
 * that pack coordinates into longs, with x or width in the high 32 bits and y or height in the low
 * 32 bits.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import kotlin.ranges.RangesKt;

/**
 * Holds only static members and constants.
 */
public abstract class ForecastDrawKt {

    public static final float ICON_SIZE = 64.0F;
    public static final float ICON_SIZE_LARGE = 60.0F;
    /**
     * Built once at class load from a packed constant through ColorFactory.color.
     */
    public static final long ACCENT_COLOR = ColorFactory.color(4286091420L);
    public static final float LABEL_HEIGHT = 28.0F;
    public static final float LABEL_SPACING = 48.0F;
    public static final float CHART_WIDTH = 144.0F;
    public static final float SMALL_ICON_SIZE = 32.0F;
    public static final float ROW_SPACING = 48.0F;

    /**
     * Lays out the cloud view: a BoxWithConstraints sized by fillMaxSize on the given modifier and
     * tagged "forecast_view_cloud" so tests can find it, with an ItemContent around item as its
     * body.
     */
    public static final void drawCloudIcon(final CloudItem item, final Modifier modifier, final Function1 content, final Composer composer, final int changed) {
        // Each composable here opens a restart group under its own fixed key; both branches below
        // fall through to endRestartGroup, which keeps the groups balanced.
        composer.startRestartGroup(144652370);
        // Bit flags tell whether the arguments changed, so the body may be skipped.
        final int dirty = (composer.changedInstance(item) ? 4 : 2) | changed;
        // The second argument is false only when bits 1 and 4 are both set and bit 0 is clear.
        // Here bit 4 can come only from changed: item unchanged with changed 16 gives 2|16 = 18,
        // so the group is skipped unless bit 0 forces it. Item changed gives 4|16 = 20, which
        // masks to 16, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The content lambda is remembered under its own key, so recomposition reuses one
            // instance around item rather than allocating a new one each pass.
            BoxWithConstraintsKt.BoxWithConstraints(TestTagKt.testTag(SizeKt.fillMaxSize(modifier, 1.0F), "forecast_view_cloud"), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-293892696, true, new ItemContent(1, item), composer, 54), composer, 3072, 6);
        } else {
            // Skipping leaves the group's earlier output in place.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing is registered; otherwise the restart object replays this call
        // with the same arguments and the original changed flags.
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CloudIconRestart(item, modifier, content, changed, 0));
        }
    }

    /**
     * Draws the chart labels with variant number 2. Both paints use textColor: an 11 sp monospace
     * paint with default alignment and a 9 sp bold paint centred on its x.
     */
    public static final void drawHighLabels(final WeatherStripData data, final Modifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(-1073454117);
        final int dirty = (composer.changedInstance(data) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Wraps the current LocalDensity so sp sizes can be turned into pixels below.
            final ChartDensity density = ChartDensity.of((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
            final ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            // Both colours come from one colour-scheme lookup: onSurfaceVariant is used for the
            // paints, and outlineVariant is passed to the chart as its muted colour.
            final long textColor = ThemeColors.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal));
            // labelColor consumes the colour scheme inside this composition, so a theme change
            // reaches the chart through the changed(labelColor) check.
            final long labelColor = labelColor(composer);
            final long mutedTextColor = ThemeColors.outlineVariant((ColorScheme) composer.consume(colorsLocal));
            // Paints are kept in the composition and rebuilt only when their inputs change.
            final boolean paintChanged = composer.changed(density) | composer.changed(textColor);
            // Remembered slots are read in call order, so the three remember blocks must keep this
            // order on every pass. The non-short-circuit | makes each changed() call run and
            // consume its slot even when an earlier one already reported a change.
            Object rememberedValue = composer.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (paintChanged || rememberedValue == empty) {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                final Paint paint = new Paint(1);
                rememberedValue = paint;
                paint.setColor(ColorFactory.toArgb(textColor));
                // The 11 sp size is turned into pixels with the current density, which is why
                // density is one of this paint's keys.
                paint.setTextSize(density.toPx(TextUnitKt.getSp(11)));
                // Style 0 is Typeface.NORMAL; the centred paint below uses 1, Typeface.BOLD.
                paint.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
                composer.updateRememberedValue(rememberedValue);
            }
            final Paint paint2 = (Paint) rememberedValue;
            // Keyed on the same two inputs as the first paint, but this check reads its own slots,
            // so both paints are rebuilt together when density or textColor changes.
            final boolean centeredPaintChanged = composer.changed(density) | composer.changed(textColor);
            Object rememberedValue2 = composer.rememberedValue();
            if (centeredPaintChanged || rememberedValue2 == empty) {
                final Paint paint3 = new Paint(1);
                rememberedValue2 = paint3;
                paint3.setColor(ColorFactory.toArgb(textColor));
                paint3.setTextSize(density.toPx(TextUnitKt.getSp(9)));
                paint3.setTextAlign(Paint.Align.CENTER);
                paint3.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
                composer.updateRememberedValue(rememberedValue2);
            }
            final Paint paint3 = (Paint) rememberedValue2;
            // Paints are compared by instance: a rebuilt paint is a new object, so any change that
            // rebuilds a paint also rebuilds the chart on the same pass.
            final boolean chartChanged = composer.changed(density) | composer.changedInstance(data) | composer.changed(labelColor) | composer.changed(mutedTextColor) | composer.changedInstance(paint2) | composer.changedInstance(paint3);
            Object rememberedValue3 = composer.rememberedValue();
            if (chartChanged || rememberedValue3 == empty) {
                // Here the 9 sp centred paint is passed before the 11 sp paint, and the trailing 2
                // matches the number given to ChartLabelsRestart below.
                final WeatherChart weatherChart = new WeatherChart(density, data, labelColor, mutedTextColor, paint3, paint2, 2);
                composer.updateRememberedValue(weatherChart);
                rememberedValue3 = weatherChart;
            }
            // The remembered chart is the draw lambda; when no key changed, the same instance is
            // passed again.
            ChartCanvas.canvas(modifier, (Function1) rememberedValue3, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Variant 2 tells the shared restart class to call this function again.
            scope.updateScope(new ChartLabelsRestart(data, modifier, changed, 2));
        }
    }

    /**
     * Draws the chart labels with variant number 1. It uses a 10 sp monospace paint in textColor
     * and a 9 sp centred paint in a fixed colour.
     */
    public static final void drawLowLabels(final WeatherStripData data, final Modifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(-1043859990);
        final int dirty = (composer.changedInstance(data) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            final ChartDensity density = ChartDensity.of((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
            final ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            final long textColor = ThemeColors.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal));
            final long labelColor = labelColor(composer);
            final long mutedTextColor = ThemeColors.outlineVariant((ColorScheme) composer.consume(colorsLocal));
            // Keyed on density and textColor, as in drawHighLabels.
            final boolean paintChanged = composer.changed(density) | composer.changed(textColor);
            Object rememberedValue = composer.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (paintChanged || rememberedValue == empty) {
                final Paint paint = new Paint(1);
                rememberedValue = paint;
                paint.setColor(ColorFactory.toArgb(textColor));
                paint.setTextSize(density.toPx(TextUnitKt.getSp(10)));
                paint.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
                composer.updateRememberedValue(rememberedValue);
            }
            final Paint paint2 = (Paint) rememberedValue;
            // The second paint's colour is a constant, so density is its only key and a theme
            // change leaves it in place.
            final boolean densityChanged = composer.changed(density);
            Object rememberedValue3 = composer.rememberedValue();
            if (densityChanged || rememberedValue3 == empty) {
                final Paint paint3 = new Paint(1);
                rememberedValue3 = paint3;
                // Same packed colour constant as drawTemperatureLabels, but in normal rather than
                // bold weight.
                paint3.setColor(ColorFactory.toArgb(ColorFactory.color(4294938368L)));
                paint3.setTextSize(density.toPx(TextUnitKt.getSp(9)));
                paint3.setTextAlign(Paint.Align.CENTER);
                paint3.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
                composer.updateRememberedValue(rememberedValue3);
            }
            final Paint paint3 = (Paint) rememberedValue3;
            final boolean chartChanged = composer.changed(density) | composer.changedInstance(data) | composer.changed(labelColor) | composer.changed(mutedTextColor) | composer.changedInstance(paint2) | composer.changedInstance(paint3);
            Object rememberedValue5 = composer.rememberedValue();
            if (chartChanged || rememberedValue5 == empty) {
                // The 10 sp paint comes before the 9 sp centred paint here, and the trailing 1
                // matches the restart variant below.
                final WeatherChart weatherChart = new WeatherChart(density, data, labelColor, mutedTextColor, paint2, paint3, 1);
                composer.updateRememberedValue(weatherChart);
                rememberedValue5 = weatherChart;
            }
            ChartCanvas.canvas(modifier, (Function1) rememberedValue5, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Variant 1 routes the restart back here.
            scope.updateScope(new ChartLabelsRestart(data, modifier, changed, 1));
        }
    }

    /**
     * Matches drawLowLabels except for the fixed colour of the centred paint and the variant
     * number 3 used by both the chart and the restart.
     */
    public static final void drawSecondaryLabels(final WeatherStripData data, final Modifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(-764528375);
        final int dirty = (composer.changedInstance(data) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            final ChartDensity density = ChartDensity.of((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
            final ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            final long textColor = ThemeColors.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal));
            final long labelColor = labelColor(composer);
            final long mutedTextColor = ThemeColors.outlineVariant((ColorScheme) composer.consume(colorsLocal));
            final boolean paintChanged = composer.changed(density) | composer.changed(textColor);
            Object rememberedValue = composer.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (paintChanged || rememberedValue == empty) {
                final Paint paint = new Paint(1);
                rememberedValue = paint;
                paint.setColor(ColorFactory.toArgb(textColor));
                paint.setTextSize(density.toPx(TextUnitKt.getSp(10)));
                paint.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
                composer.updateRememberedValue(rememberedValue);
            }
            final Paint paint2 = (Paint) rememberedValue;
            final boolean densityChanged = composer.changed(density);
            Object rememberedValue3 = composer.rememberedValue();
            // Rebuilt only when density changes, because its colour is fixed.
            if (densityChanged || rememberedValue3 == empty) {
                final Paint paint3 = new Paint(1);
                rememberedValue3 = paint3;
                // This fixed constant is specific to this function.
                paint3.setColor(ColorFactory.toArgb(ColorFactory.color(4279592384L)));
                paint3.setTextSize(density.toPx(TextUnitKt.getSp(9)));
                paint3.setTextAlign(Paint.Align.CENTER);
                paint3.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
                composer.updateRememberedValue(rememberedValue3);
            }
            final Paint paint3 = (Paint) rememberedValue3;
            final boolean chartChanged = composer.changed(density) | composer.changedInstance(data) | composer.changed(labelColor) | composer.changed(mutedTextColor) | composer.changedInstance(paint2) | composer.changedInstance(paint3);
            Object rememberedValue5 = composer.rememberedValue();
            if (chartChanged || rememberedValue5 == empty) {
                // Variant 3, the same number passed to ChartLabelsRestart below.
                final WeatherChart weatherChart = new WeatherChart(density, data, labelColor, mutedTextColor, paint2, paint3, 3);
                composer.updateRememberedValue(weatherChart);
                rememberedValue5 = weatherChart;
            }
            ChartCanvas.canvas(modifier, (Function1) rememberedValue5, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChartLabelsRestart(data, modifier, changed, 3));
        }
    }

    /**
     * Draws the chart labels with variant number 0. It pairs a 10 sp paint in textColor with a
     * bold 9 sp centred paint that shares drawLowLabels' fixed colour.
     */
    public static final void drawTemperatureLabels(final WeatherStripData data, final Modifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(-625842850);
        final int dirty = (composer.changedInstance(data) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            final ChartDensity density = ChartDensity.of((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
            final ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            final long textColor = ThemeColors.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal));
            final long labelColor = labelColor(composer);
            final long mutedTextColor = ThemeColors.outlineVariant((ColorScheme) composer.consume(colorsLocal));
            final boolean paintChanged = composer.changed(density) | composer.changed(textColor);
            Object rememberedValue = composer.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (paintChanged || rememberedValue == empty) {
                final Paint paint = new Paint(1);
                rememberedValue = paint;
                paint.setColor(ColorFactory.toArgb(textColor));
                paint.setTextSize(density.toPx(TextUnitKt.getSp(10)));
                paint.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
                composer.updateRememberedValue(rememberedValue);
            }
            final Paint paint2 = (Paint) rememberedValue;
            final boolean densityChanged = composer.changed(density);
            Object rememberedValue2 = composer.rememberedValue();
            if (densityChanged || rememberedValue2 == empty) {
                final Paint paint3 = new Paint(1);
                rememberedValue2 = paint3;
                paint3.setColor(ColorFactory.toArgb(ColorFactory.color(4294938368L)));
                paint3.setTextSize(density.toPx(TextUnitKt.getSp(9)));
                paint3.setTextAlign(Paint.Align.CENTER);
                // Bold is the only difference from the centred paint in drawLowLabels.
                paint3.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
                composer.updateRememberedValue(rememberedValue2);
            }
            final Paint paint3 = (Paint) rememberedValue2;
            final boolean chartChanged = composer.changed(density) | composer.changedInstance(data) | composer.changed(labelColor) | composer.changed(mutedTextColor) | composer.changedInstance(paint2) | composer.changedInstance(paint3);
            Object rememberedValue3 = composer.rememberedValue();
            if (chartChanged || rememberedValue3 == empty) {
                // Variant 0, which also selects this function in the restart object.
                final WeatherChart weatherChart = new WeatherChart(density, data, labelColor, mutedTextColor, paint2, paint3, 0);
                composer.updateRememberedValue(weatherChart);
                rememberedValue3 = weatherChart;
            }
            ChartCanvas.canvas(modifier, (Function1) rememberedValue3, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChartLabelsRestart(data, modifier, changed, 0));
        }
    }

    /**
     * Draws wind labels with WindDrawer instead of WeatherChart. It uses one 12 sp bold centred
     * paint, and unlike the other label functions it also tracks the modifier in its dirty flags.
     */
    public static final void drawWindLabels(final WeatherStripData data, final Modifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(-893279665);
        // The modifier adds 32 when changed and 16 when not, so data and modifier both unchanged
        // with changed 0 gives 2|16 = 18 and the body can be skipped. With the other label
        // functions, changed 0 always gives 2 or 4, so their bodies run.
        final int dirty = (composer.changedInstance(data) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            final ChartDensity density = ChartDensity.of((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
            final long textColor = ThemeColors.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            final long labelColor = labelColor(composer);
            // textColor is the paint's only colour input besides density; outlineVariant is not
            // read in this function.
            final boolean paintChanged = composer.changed(density) | composer.changed(textColor);
            Object rememberedValue = composer.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (paintChanged || rememberedValue == empty) {
                final Paint paint = new Paint(1);
                rememberedValue = paint;
                paint.setColor(ColorFactory.toArgb(textColor));
                paint.setTextSize(density.toPx(TextUnitKt.getSp(12)));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
                composer.updateRememberedValue(rememberedValue);
            }
            final Paint paint2 = (Paint) rememberedValue;
            // The drawer is keyed on density, data, labelColor and the paint instance.
            final boolean drawerChanged = composer.changed(density) | composer.changedInstance(data) | composer.changed(labelColor) | composer.changedInstance(paint2);
            Object rememberedValue2 = composer.rememberedValue();
            if (drawerChanged || rememberedValue2 == empty) {
                // The trailing 1 is WindDrawer's own argument; the restart below uses 4.
                final WindDrawer windDrawer = new WindDrawer(density, data, labelColor, paint2, 1);
                composer.updateRememberedValue(windDrawer);
                rememberedValue2 = windDrawer;
            }
            // Shifting right by 3 moves the modifier's bits 4 and 5 down to 1 and 2: unchanged 16
            // becomes 2 and changed 32 becomes 4, which is passed on as the flag for ChartCanvas's
            // first parameter.
            ChartCanvas.canvas(modifier, (Function1) rememberedValue2, composer, dirty >> 3 & 0xE);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Variant 4 sends the restart back to this function.
            scope.updateScope(new ChartLabelsRestart(data, modifier, changed, 4));
        }
    }

    /**
     * Blends toward the scheme's onSurface from its surface: a fraction of 0.035 keeps the result
     * 96.5% surface.
     */
    public static final long labelColor(final Composer composer) {
        final ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
        // Both lookups read the same local, so the blend follows the current theme.
        return ColorFactory.lerp(ThemeColors.surface((ColorScheme) composer.consume(colorsLocal)), ThemeColors.onSurface((ColorScheme) composer.consume(colorsLocal)), 0.035F);
    }

    /**
     * Fills one rectangle whose opacity scales with percent, in the given colour.
     */
    public static final void drawGlow(final ChartDrawScope scope, final float left, final float top, final float width, final float height, final float percent, final long color) {
        // Opacity follows the percentage, capped at 0.7; nearly invisible cells are skipped.
        final float alpha = RangesKt.coerceIn(percent / 100.0F, 0.0F, 1.0F) * 0.7F;
        // Examples: percent 50 gives 0.5 × 0.7 = 0.35. Percent 2 gives 0.014, which is not above
        // 0.02, so nothing is drawn. Percent 150 is clamped to 0.7, and negative values clamp to 0
        // and are skipped. Any percent above about 2.86 draws.
        if (alpha > 0.02F) {
            // The colour's own alpha is replaced by the computed one before filling.
            final long fill = ColorAlpha.withAlpha(alpha, color);
            // The top-left is packed with left in the high 32 bits and top masked into the low 32
            // bits, and the size is packed the same way from width and height.
            final long x = Float.floatToRawIntBits(left);
            ChartDrawScope.drawRect(scope, fill, Float.floatToRawIntBits(top) & 0xffffffffL | x << 32,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null,
                    120);
        }
    }

    /**
     * Draws one vertical line per value, from y 0 to height. An empty list draws nothing and never
     * reads the first label.
     */
    public static final void drawDots(final ChartDrawScope scope, final WeatherStripData data, final float startX, final float step, final long color, final float height) {
        // Each label must be a Number, since it is cast before drawing.
        final Iterator iterator = data.labels.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final Object value = iterator.next();
            final int next = index + 1;
            // A negative index can come only from int overflow past Integer.MAX_VALUE, which is
            // reported instead of drawing at a wrapped position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The value is compared with the first label. Labels 5, 6, 7, 8 give differences 0, 1,
            // 2, 3, so 5 and 8 get alpha 0.4 and 6 and 7 get 0.18. Java's remainder keeps the
            // sign, so a difference of −3 is also strong while −1 is weak.
            final int intValue = ((Number) value).intValue();
            // Positions are spaced by step from startX: with startX 10 and step 20, the fourth
            // label (index 3) is drawn at x = 70, with a stroke width of scope.toPx(1.0F).
            final float x = index * step + startX;
            // Every third value counted from the first one gets a stronger line.
            ChartDrawScope.drawLine(scope, ColorAlpha.withAlpha((intValue - ((Number) CollectionsKt.first(data.labels)).intValue()) % 3 == 0 ? 0.4F : 0.18F, color),
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, scope.toPx(1.0F), 0,
                    null, 496);
            // The index advances only after drawing, so the first line sits exactly at startX.
            index = next;
        }
    }

}
