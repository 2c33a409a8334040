/*
 * Draws a row of two-digit hour labels over a background, one slot per hour to the right of a
 * fixed label column. The row width minus that column is split evenly among the hours. Labels are
 * skipped at a fixed stride when they would crowd. Nothing is drawn when the row is too narrow or
 * has no hours.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the hour row above the weather strips (ForecastDrawKt.drawWindLabels): the label column
 * left empty, then each hour "%02d" centred in its slot, thinned like the strips' value labels.
 * Kind 1 is the only kind.
 */
public final class WindDrawer implements Function1 {
    public final ChartDensity density;
    public final WeatherStripData data;
    public final long backgroundColor;
    public final Paint paint;
    public final int kind;

    public WindDrawer(ChartDensity density, WeatherStripData data, long backgroundColor, Paint paint, int kind) {
        this.density = density;
        this.data = data;
        this.backgroundColor = backgroundColor;
        this.paint = paint;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        // The label column is ICON_SIZE_LARGE converted to pixels through density.
        float labelWidth = density.toPx(ForecastDrawKt.ICON_SIZE_LARGE);
        long size = ChartDrawScope.getSize(scope);
        // The high 32 bits of the packed size hold the width, and the low 32 bits, read for the
        // baseline, hold the height.
        float plotWidth = Float.intBitsToFloat((int) (size >> 32)) - labelWidth;
        List hours = data.labels;
        // This return comes before the background is drawn, so a row that is too narrow draws
        // nothing at all.
        if (plotWidth <= 0.0F || hours.isEmpty()) {
            return Unit.INSTANCE;
        }
        ChartDrawScope.drawRect(scope, backgroundColor, 0L, size, 0.0F, null, 122);
        float slotWidth = plotWidth / hours.size();
        // For example, "00" at 20 px wide needs 26 px, and with 10 px slots that gives ceil(2.6) =
        // 3, so every third hour gets a label.
        int step = Math.max(1, (int) Math.ceil(paint.measureText("00") * 1.3F / slotWidth));
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
        // Adding 0.35 of the text size to half the height puts the digits roughly centred
        // vertically.
        float baseline = Float.intBitsToFloat((int) size) / 2.0F + paint.getTextSize() * 0.35F;
        for (int index = 0; index < hours.size(); index += step) {
            // Locale.US keeps the digits ASCII, and the list items must be integral numbers for
            // %02d.
            canvas.drawText(String.format(Locale.US, "%02d", hours.get(index)), labelWidth + slotWidth * (index + 0.5F), baseline, paint);
        }
        return Unit.INSTANCE;
    }
}
