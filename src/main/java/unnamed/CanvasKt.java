package unnamed;

import com.sydafen.model.DailyForecast;
import com.sydafen.model.ForecastMode;
import com.sydafen.model.ForecastSnapshot;
import com.sydafen.model.SavedPlace;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

/**
 * R8 holder; here are its forecast-screen members: the date of a day ("yyyy-MM-dd") and the
 * screen's title. Its Compose members are not here yet.
 */
public final class CanvasKt {
    private CanvasKt() {
    }

    // null when the text is no date
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    // "<place> · <mode> · <weekday day month>", the date left out when the day is unknown
    public static String buildTitle(ForecastMode mode, SavedPlace place, ForecastSnapshot snapshot, int dayIndex) {
        String[] modes = {"Thermals", "Stüve", "Wind", "Clouds"};
        DailyForecast day = (DailyForecast) CollectionsKt.getOrNull(snapshot.getDays(), dayIndex);
        Date date = day != null ? parseDate(day.getDate()) : null;
        String title = place.getName() + " · " + modes[mode.ordinal()];
        return date != null ? title + " · " + new SimpleDateFormat("EEE d MMM", Locale.US).format(date) : title;
    }
}
