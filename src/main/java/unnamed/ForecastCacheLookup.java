/*
 * Contract for a keyed lookup that returns an SQLite connection, plus a cache-presence check.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public interface ForecastCacheLookup {
    SQLiteConnection findForecast(String key);

    boolean hasCache();
}
