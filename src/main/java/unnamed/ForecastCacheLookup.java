package unnamed;

/**
 * Looks up a cached forecast connection by key. hasCache reports whether a cache is present.
 */
public interface ForecastCacheLookup {
    DatabaseConnection findForecast(String key);

    boolean hasCache();
}
