/*
 * Implements the Room database behind saved places, cached forecasts and cached paragliding launch
 * sites with their bounding-box caches. The constructor sets up three Kotlin lazy holders, one per
 * DAO, so each DAO is built on its first accessor call and the same instance is returned
 * afterwards. createOpenDelegate supplies the schema work: creating and dropping the five tables,
 * dropping FTS sync triggers before a migration, passing each opened connection to invalidation
 * tracking, and comparing every table's columns and indices with what the connection reports. The
 * tracker, clearAllTables and the validation code each list the same five tables, and the
 * converter map lists the same three DAOs, so adding a table or DAO means updating each list.
 */
package com.sydafen.data.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import unnamed.SqlExec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import unnamed.Closeables;
import unnamed.CollectionUtils;
import unnamed.DaoFactoryLambda;
import unnamed.KClasses;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlin.collections.builders.ListBuilder;
import unnamed.StringUtils;
import kotlin.LazyKt;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int $stable = 8;
    /**
     * Read by the three DAO accessors at the end of the class. Each lazy computes its value on the
     * first getValue and then keeps returning that value.
     */
    private final Lazy _launchSiteCacheDao;
    private final Lazy _savedPlaceDao;

    private final Lazy _forecastCacheDao;

    /**
     * Each DaoFactoryLambda gets this database and a distinct index. Index 0 feeds _savedPlaceDao,
     * 1 feeds _forecastCacheDao and 2 feeds _launchSiteCacheDao.
     */
    public AppDatabase_Impl() {
        DaoFactoryLambda savedPlaceFactory = new DaoFactoryLambda(this, 0);
        _savedPlaceDao = LazyKt.lazy(savedPlaceFactory);
        DaoFactoryLambda forecastCacheFactory = new DaoFactoryLambda(this, 1);
        _forecastCacheDao = LazyKt.lazy(forecastCacheFactory);
        DaoFactoryLambda launchSiteCacheFactory = new DaoFactoryLambda(this, 2);
        _launchSiteCacheDao = LazyKt.lazy(launchSiteCacheFactory);
    }

    /**
     * Each private factory builds a new DAO bound to the given database.
     */
    private static final ForecastCacheDao_Impl _forecastCacheDao$lambda$0(AppDatabase_Impl impl) {
        return new ForecastCacheDao_Impl(impl);
    }

    private static final LaunchSiteCacheDao_Impl _launchSiteCacheDao$lambda$0(AppDatabase_Impl impl) {
        return new LaunchSiteCacheDao_Impl(impl);
    }

    private static final SavedPlaceDao_Impl _savedPlaceDao$lambda$0(AppDatabase_Impl impl) {
        return new SavedPlaceDao_Impl(impl);
    }

    /**
     * Public entry points that forward to the private factories. Every call returns a new DAO;
     * reuse comes from the lazy fields, not from these methods.
     */
    public static ForecastCacheDao_Impl newForecastCacheDao(AppDatabase_Impl impl) {
        return _forecastCacheDao$lambda$0(impl);
    }

    public static LaunchSiteCacheDao_Impl newLaunchSiteCacheDao(AppDatabase_Impl impl) {
        return _launchSiteCacheDao$lambda$0(impl);
    }

    public static SavedPlaceDao_Impl newSavedPlaceDao(AppDatabase_Impl impl) {
        return _savedPlaceDao$lambda$0(impl);
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // The delegate gets schema version 2 and two strings. The first string equals the value
        // that createAllTables writes into room_master_table, so the two must change together.
        RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "a457c530bd8a84fa0f18aca98ae48331", "600f46cc849bbc7a21ee5c549426643e") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Every statement uses IF NOT EXISTS, so running this again leaves existing tables
                // and indices as they are.
                SqlExec.execSql("CREATE TABLE IF NOT EXISTS `saved_places` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection);
                // Composite primary key: at most one cached forecast per pair of placeId and
                // modelApiName. For example, place p1 can hold one row for model A and another for
                // model B, but not two rows for A.
                SqlExec.execSql("CREATE TABLE IF NOT EXISTS `forecast_cache` (`placeId` TEXT NOT NULL, `modelApiName` TEXT NOT NULL, `resolvedModelApiName` TEXT NOT NULL, `forecastDays` INTEGER NOT NULL, `hourlyDataJson` TEXT NOT NULL, `fetchedAtMillis` INTEGER NOT NULL, `nextExpectedUpdateMillis` INTEGER NOT NULL, PRIMARY KEY(`placeId`, `modelApiName`))", connection);
                // Columns declared without NOT NULL, such as altitudeMeters, the landing fields
                // and the free-text fields, accept null. orientationsJson and activitiesJson do
                // not accept null.
                SqlExec.execSql("CREATE TABLE IF NOT EXISTS `paragliding_launch_sites` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitudeMeters` INTEGER, `countryCode` TEXT, `description` TEXT, `flightRules` TEXT, `access` TEXT, `comments` TEXT, `weather` TEXT, `lastEdit` TEXT, `link` TEXT, `orientationsJson` TEXT NOT NULL, `activitiesJson` TEXT NOT NULL, `landingName` TEXT, `landingLatitude` REAL, `landingLongitude` REAL, `fetchedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection);
                // Indexes latitude first, then longitude. The same name, column order and sort
                // order are expected in onValidateSchema, so a change here needs a matching change
                // there.
                SqlExec.execSql("CREATE INDEX IF NOT EXISTS `index_paragliding_launch_sites_latitude_longitude` ON `paragliding_launch_sites` (`latitude`, `longitude`)", connection);
                SqlExec.execSql("CREATE TABLE IF NOT EXISTS `paragliding_launch_bounds_cache` (`boundsKey` TEXT NOT NULL, `south` REAL NOT NULL, `west` REAL NOT NULL, `north` REAL NOT NULL, `east` REAL NOT NULL, `fetchedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`boundsKey`))", connection);
                // Links bounds keys to site ids with the pair as the key, so a site appears at
                // most once per bounds key. The siteId index that follows gives an index led by
                // siteId, which the primary key, led by boundsKey, does not provide.
                SqlExec.execSql("CREATE TABLE IF NOT EXISTS `paragliding_launch_bounds_sites` (`boundsKey` TEXT NOT NULL, `siteId` TEXT NOT NULL, PRIMARY KEY(`boundsKey`, `siteId`))", connection);
                SqlExec.execSql("CREATE INDEX IF NOT EXISTS `index_paragliding_launch_bounds_sites_siteId` ON `paragliding_launch_bounds_sites` (`siteId`)", connection);
                SqlExec.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // INSERT OR REPLACE keeps a single row with id 42 that holds the delegate's first
                // string, even when this runs more than once.
                SqlExec.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a457c530bd8a84fa0f18aca98ae48331')", connection);
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SqlExec.execSql("DROP TABLE IF EXISTS `saved_places`", connection);
                SqlExec.execSql("DROP TABLE IF EXISTS `forecast_cache`", connection);
                SqlExec.execSql("DROP TABLE IF EXISTS `paragliding_launch_sites`", connection);
                SqlExec.execSql("DROP TABLE IF EXISTS `paragliding_launch_bounds_cache`", connection);
                SqlExec.execSql("DROP TABLE IF EXISTS `paragliding_launch_bounds_sites`", connection);
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Passes each newly opened connection to the invalidation tracker built by
                // createInvalidationTracker.
                AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                ListBuilder triggers = CollectionUtils.newListBuilder();
                SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (statement.step()) {
                        triggers.add(statement.getText(0));
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(statement, e);
                    }
                }
                Closeables.closeFinally(statement, null);
                // Esborra els triggers de sincronitzacio FTS abans de migrar.
                ListIterator iterator = CollectionUtils.buildList(triggers).listIterator(0);
                while (iterator.hasNext()) {
                    String trigger = (String) iterator.next();
                    if (StringUtils.startsWith(trigger, "room_fts_content_sync_", false)) {
                        SqlExec.execSql("DROP TRIGGER IF EXISTS ".concat(trigger), connection);
                    }
                }
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map<String, TableInfo.Column> _columnsSavedPlaces = new LinkedHashMap<>();
                // The first five Column arguments are the name, the SQL type, the not-null flag,
                // the position within the primary key (0 when the column is not in it) and the
                // default value. id has position 1, matching PRIMARY KEY(`id`).
                _columnsSavedPlaces.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSavedPlaces.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSavedPlaces.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsSavedPlaces.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsSavedPlaces.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                LinkedHashSet _foreignKeysSavedPlaces = new LinkedHashSet<>();
                LinkedHashSet _indicesSavedPlaces = new LinkedHashSet<>();
                TableInfo _infoSavedPlaces = new TableInfo("saved_places", _columnsSavedPlaces, _foreignKeysSavedPlaces, _indicesSavedPlaces);
                TableInfo _existingSavedPlaces = TableInfo.read(connection, "saved_places");
                if (!_infoSavedPlaces.equals(_existingSavedPlaces)) {
                    return new RoomOpenDelegate.ValidationResult(false, "saved_places(com.sydafen.data.local.SavedPlaceEntity).\n Expected:\n"
                            + _infoSavedPlaces + "\n Found:\n" + _existingSavedPlaces);
                }
                Map<String, TableInfo.Column> _columnsForecastCache = new LinkedHashMap<>();
                _columnsForecastCache.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, 1));
                // Positions 1 and 2 mirror PRIMARY KEY(`placeId`, `modelApiName`). Reordering the
                // key in the CREATE statement would require swapping these positions too.
                _columnsForecastCache.put("modelApiName", new TableInfo.Column("modelApiName", "TEXT", true, 2, null, 1));
                _columnsForecastCache.put("resolvedModelApiName", new TableInfo.Column("resolvedModelApiName", "TEXT", true, 0, null, 1));
                _columnsForecastCache.put("forecastDays", new TableInfo.Column("forecastDays", "INTEGER", true, 0, null, 1));
                _columnsForecastCache.put("hourlyDataJson", new TableInfo.Column("hourlyDataJson", "TEXT", true, 0, null, 1));
                _columnsForecastCache.put("fetchedAtMillis", new TableInfo.Column("fetchedAtMillis", "INTEGER", true, 0, null, 1));
                _columnsForecastCache.put("nextExpectedUpdateMillis", new TableInfo.Column("nextExpectedUpdateMillis", "INTEGER", true, 0, null, 1));
                LinkedHashSet _foreignKeysForecastCache = new LinkedHashSet<>();
                LinkedHashSet _indicesForecastCache = new LinkedHashSet<>();
                TableInfo _infoForecastCache = new TableInfo("forecast_cache", _columnsForecastCache, _foreignKeysForecastCache, _indicesForecastCache);
                TableInfo _existingForecastCache = TableInfo.read(connection, "forecast_cache");
                if (!_infoForecastCache.equals(_existingForecastCache)) {
                    return new RoomOpenDelegate.ValidationResult(false, "forecast_cache(com.sydafen.data.local.CachedForecastEntity).\n Expected:\n"
                            + _infoForecastCache + "\n Found:\n" + _existingForecastCache);
                }
                Map<String, TableInfo.Column> _columnsParaglidingLaunchSites = new LinkedHashMap<>();
                _columnsParaglidingLaunchSites.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsParaglidingLaunchSites.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsParaglidingLaunchSites.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsParaglidingLaunchSites.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                // Columns with false here are the ones the CREATE statement leaves without NOT
                // NULL. Both sides must agree, or validation fails.
                _columnsParaglidingLaunchSites.put("altitudeMeters", new TableInfo.Column("altitudeMeters", "INTEGER", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("flightRules", new TableInfo.Column("flightRules", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("lastEdit", new TableInfo.Column("lastEdit", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("orientationsJson", new TableInfo.Column("orientationsJson", "TEXT", true, 0, null, 1));
                _columnsParaglidingLaunchSites.put("activitiesJson", new TableInfo.Column("activitiesJson", "TEXT", true, 0, null, 1));
                _columnsParaglidingLaunchSites.put("landingName", new TableInfo.Column("landingName", "TEXT", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("landingLatitude", new TableInfo.Column("landingLatitude", "REAL", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("landingLongitude", new TableInfo.Column("landingLongitude", "REAL", false, 0, null, 1));
                _columnsParaglidingLaunchSites.put("fetchedAtMillis", new TableInfo.Column("fetchedAtMillis", "INTEGER", true, 0, null, 1));
                LinkedHashSet _foreignKeysParaglidingLaunchSites = new LinkedHashSet<>();
                LinkedHashSet _indicesParaglidingLaunchSites = new LinkedHashSet<>();
                // Expects a non-unique index on latitude then longitude, both ascending, matching
                // the CREATE INDEX in createAllTables.
                _indicesParaglidingLaunchSites.add(new TableInfo.Index("index_paragliding_launch_sites_latitude_longitude", false,
                        CollectionUtils.listOf(new String[]{"latitude", "longitude"}), CollectionUtils.listOf(new String[]{"ASC", "ASC"})));
                TableInfo _infoParaglidingLaunchSites = new TableInfo("paragliding_launch_sites", _columnsParaglidingLaunchSites, _foreignKeysParaglidingLaunchSites, _indicesParaglidingLaunchSites);
                TableInfo _existingParaglidingLaunchSites = TableInfo.read(connection, "paragliding_launch_sites");
                if (!_infoParaglidingLaunchSites.equals(_existingParaglidingLaunchSites)) {
                    return new RoomOpenDelegate.ValidationResult(false, "paragliding_launch_sites(com.sydafen.data.local.CachedLaunchSiteEntity).\n Expected:\n"
                            + _infoParaglidingLaunchSites + "\n Found:\n" + _existingParaglidingLaunchSites);
                }
                Map<String, TableInfo.Column> _columnsParaglidingLaunchBoundsCache = new LinkedHashMap<>();
                _columnsParaglidingLaunchBoundsCache.put("boundsKey", new TableInfo.Column("boundsKey", "TEXT", true, 1, null, 1));
                _columnsParaglidingLaunchBoundsCache.put("south", new TableInfo.Column("south", "REAL", true, 0, null, 1));
                _columnsParaglidingLaunchBoundsCache.put("west", new TableInfo.Column("west", "REAL", true, 0, null, 1));
                _columnsParaglidingLaunchBoundsCache.put("north", new TableInfo.Column("north", "REAL", true, 0, null, 1));
                _columnsParaglidingLaunchBoundsCache.put("east", new TableInfo.Column("east", "REAL", true, 0, null, 1));
                _columnsParaglidingLaunchBoundsCache.put("fetchedAtMillis", new TableInfo.Column("fetchedAtMillis", "INTEGER", true, 0, null, 1));
                LinkedHashSet _foreignKeysParaglidingLaunchBoundsCache = new LinkedHashSet<>();
                LinkedHashSet _indicesParaglidingLaunchBoundsCache = new LinkedHashSet<>();
                TableInfo _infoParaglidingLaunchBoundsCache = new TableInfo("paragliding_launch_bounds_cache", _columnsParaglidingLaunchBoundsCache, _foreignKeysParaglidingLaunchBoundsCache, _indicesParaglidingLaunchBoundsCache);
                TableInfo _existingParaglidingLaunchBoundsCache = TableInfo.read(connection, "paragliding_launch_bounds_cache");
                if (!_infoParaglidingLaunchBoundsCache.equals(_existingParaglidingLaunchBoundsCache)) {
                    return new RoomOpenDelegate.ValidationResult(false, "paragliding_launch_bounds_cache(com.sydafen.data.local.LaunchSiteBoundsCacheEntity).\n Expected:\n"
                            + _infoParaglidingLaunchBoundsCache + "\n Found:\n" + _existingParaglidingLaunchBoundsCache);
                }
                Map<String, TableInfo.Column> _columnsParaglidingLaunchBoundsSites = new LinkedHashMap<>();
                _columnsParaglidingLaunchBoundsSites.put("boundsKey", new TableInfo.Column("boundsKey", "TEXT", true, 1, null, 1));
                // siteId is at position 2 and boundsKey at position 1, matching the key order in
                // the CREATE statement.
                _columnsParaglidingLaunchBoundsSites.put("siteId", new TableInfo.Column("siteId", "TEXT", true, 2, null, 1));
                LinkedHashSet _foreignKeysParaglidingLaunchBoundsSites = new LinkedHashSet<>();
                LinkedHashSet _indicesParaglidingLaunchBoundsSites = new LinkedHashSet<>();
                // A single-column, non-unique, ascending index on siteId, as created in
                // createAllTables.
                _indicesParaglidingLaunchBoundsSites.add(new TableInfo.Index("index_paragliding_launch_bounds_sites_siteId", false,
                        CollectionUtils.singletonListOf("siteId"), CollectionUtils.singletonListOf("ASC")));
                TableInfo _infoParaglidingLaunchBoundsSites = new TableInfo("paragliding_launch_bounds_sites", _columnsParaglidingLaunchBoundsSites, _foreignKeysParaglidingLaunchBoundsSites, _indicesParaglidingLaunchBoundsSites);
                TableInfo _existingParaglidingLaunchBoundsSites = TableInfo.read(connection, "paragliding_launch_bounds_sites");
                if (!_infoParaglidingLaunchBoundsSites.equals(_existingParaglidingLaunchBoundsSites)) {
                    return new RoomOpenDelegate.ValidationResult(false, "paragliding_launch_bounds_sites(com.sydafen.data.local.LaunchSiteBoundsSiteEntity).\n Expected:\n"
                            + _infoParaglidingLaunchBoundsSites + "\n Found:\n" + _existingParaglidingLaunchBoundsSites);
                }
                // Reached only when all five tables match their expected layout.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered. The tracker watches exactly the five entity
        // tables.
        LinkedHashMap _shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap _viewTables = new LinkedHashMap<>();
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_places", "forecast_cache", "paragliding_launch_sites",
                "paragliding_launch_bounds_cache", "paragliding_launch_bounds_sites");
    }

    @Override
    public void clearAllTables() {
        // Clears the same five tables that the tracker watches. room_master_table is not listed,
        // so its single row survives.
        performClear(false, "saved_places", "forecast_cache", "paragliding_launch_sites",
                "paragliding_launch_bounds_cache", "paragliding_launch_bounds_sites");
    }

    @Override
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Keyed by each DAO interface. Each value is the converter list that the matching
        // implementation's companion returns.
        Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<>();
        _typeConvertersMap.put(KClasses.of(SavedPlaceDao.class), SavedPlaceDao_Impl.Companion.getRequiredConverters());
        _typeConvertersMap.put(KClasses.of(ForecastCacheDao.class), ForecastCacheDao_Impl.Companion.getRequiredConverters());
        _typeConvertersMap.put(KClasses.of(LaunchSiteCacheDao.class), LaunchSiteCacheDao_Impl.Companion.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Returns a new, empty set on each call, because no auto-migration specs are declared.
        Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // Returns a new, empty list on each call, so no auto-migrations are supplied from this
        // class.
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public SavedPlaceDao savedPlaceDao() {
        // Each accessor returns the instance its lazy holder built on first use, cast to the DAO
        // interface. Repeated calls return that same instance.
        return (SavedPlaceDao) _savedPlaceDao.getValue();
    }

    @Override
    public ForecastCacheDao forecastCacheDao() {
        return (ForecastCacheDao) _forecastCacheDao.getValue();
    }

    @Override
    public LaunchSiteCacheDao launchSiteCacheDao() {
        return (LaunchSiteCacheDao) _launchSiteCacheDao.getValue();
    }
}
