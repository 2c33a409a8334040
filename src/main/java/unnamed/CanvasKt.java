/*
 * Collects static helpers for the forecast screens: a Stüve chart canvas and test tag that hand
 * over to StuveComposables, date parsing and title building for the screen's title, and a
 * circle-layer call for the mini-map that converts its radius and stroke width before passing
 * everything to LayerUtils. The SIDE_ fields re-expose the manual-favourite form's label lambdas.
 */
package unnamed;

import org.maplibre.compose.expressions.ast.ColorLiteral;
import com.sydafen.model.DailyForecast;
import com.sydafen.model.ForecastMode;
import com.sydafen.model.ForecastSnapshot;
import com.sydafen.model.SavedPlace;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Static holder of forecast-screen members: the date of a day ("yyyy-MM-dd") and the screen's
 * title; the Stüve chart's Canvas and testTag.
 */
public final class CanvasKt {
    // The manual-favourite form's name label, coordinates label and coordinates placeholder
    public static final Function2 SIDE_LEFT = FormLabels.name;
    public static final Function2 SIDE_RIGHT = FormLabels.coordinates;
    public static final Function2 SIDE_TOP = FormLabels.coordinatesPlaceholder;

    private CanvasKt() {
    }

    // foundation's Canvas; the draw lambda gets the DrawScope adapter ChartDrawScope
    public static void drawCanvas(androidx.compose.ui.Modifier modifier, ChartDrawable onDraw, androidx.compose.runtime.Composer composer, int changed) {
        StuveComposables.canvas(modifier, onDraw, composer);
    }

    // Modifier.testTag
    public static androidx.compose.ui.Modifier testTag(androidx.compose.ui.Modifier modifier, String tag) {
        return StuveComposables.testTag(modifier, tag);
    }

    // null when the text is no date
    public static Date parseDate(String text) {
        try {
            // A new formatter is made on each call, with Locale.US fixing how the text is read. A
            // text that does not start with a date, such as 'tomorrow', throws ParseException and
            // gives null, while trailing text after a valid date is ignored.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    // "<place> · <mode> · <weekday day month>", the date left out when the day is unknown
    public static String buildTitle(ForecastMode mode, SavedPlace place, ForecastSnapshot snapshot, int dayIndex) {
        // Labels are indexed by mode.ordinal(), so ordinal 2 gives Wind, and an ordinal past 3
        // throws ArrayIndexOutOfBoundsException.
        String[] modes = {"Thermals", "Stüve", "Wind", "Clouds"};
        // getOrNull gives null for any index outside the day list, negative ones included, so a
        // bad dayIndex only drops the date from the title.
        DailyForecast day = CollectionsKt.getOrNull(snapshot.getDays(), dayIndex);
        Date date = day != null ? parseDate(day.getDate()) : null;
        String title = place.getName() + " · " + modes[mode.ordinal()];
        // Example: place Ridge, ordinal 3 and no known day give 'Ridge · Clouds'; when the day is
        // known, the weekday, day and month are appended in English.
        return date != null ? title + " · " + new SimpleDateFormat("EEE d MMM", Locale.US).format(date) : title;
    }

    /**
     * maplibre-compose's CircleLayer as the forecast mini-map calls it (LayerUtils.circleLayer; the
     * radius and stroke width come as FloatValues in dp).
     */
    public static void drawChart(String id, SourceState source, Object p3, float p4, Object p5, boolean p6, Object p7, Object p8, Object p9,
            Object p10, ColorLiteral color, Object p12, FloatValue radius, Object p14, ColorLiteral strokeColor, FloatValue strokeWidth, Object p17,
            Object p18, Object p19, Object p20, Composer composer, int changed, int defaults) {
        // The source is unwrapped from its SourceState, radius and stroke width are rebuilt from
        // their float values with CurveUtils.constFloat, and every other argument, including the
        // composer and both flag words, passes through unchanged.
        LayerUtils.circleLayer(id, source.source, p3, p4, p5, p6, p7, p8, p9, p10, color, p12, CurveUtils.constFloat(radius.value), p14, strokeColor,
                CurveUtils.constFloat(strokeWidth.value), p17, p18, p19, p20, composer, changed, defaults);
    }
}
