/*
 * Builds the weather-strip data for a day without any: the 6-to-22 hour axis with no values.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;

/**
 * Static holder; empty gives the weather strips of a day without data: the daytime hours 6 to 22 and
 * no values.
 */
public final class CloudChartDefaults {
    private CloudChartDefaults() {
    }

    public static WeatherStripData empty(int dayIndex) {
        List empty = EmptyList.INSTANCE;
        // IntRange(6, 22) is inclusive, giving 17 hours. The four value lists are the same empty
        // list.
        return new WeatherStripData(CollectionsKt.toList(new IntRange(6, 22)), empty, empty, empty, empty);
    }
}
