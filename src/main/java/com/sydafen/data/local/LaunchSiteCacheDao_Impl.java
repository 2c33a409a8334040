/*
 * Runs the launch-site cache's SQL on Room connections. Each DAO method hands a lambda to
 * DBUtil.performSuspending. Reads run read-only outside a transaction and call a static run helper
 * that prepares, binds, steps and closes one statement. Writes go through write, which runs the
 * block in a write transaction. The three upsert adapters built in the constructor hold the INSERT
 * and UPDATE text and the binders for each table. Deleting old bounds or sites leaves mapping rows
 * behind, and only a later call to deleteOrphanBoundsSiteMappings or deleteMissingSiteMappings
 * removes them.
 */
package com.sydafen.data.local;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;
import unnamed.StatementUtils;

/**
 * Room implementation of LaunchSiteCacheDao over paragliding_launch_sites,
 * paragliding_launch_bounds_cache and paragliding_launch_bounds_sites, in the same form as the
 * other DAO implementations: reads with (true, false), writes with (false, true), upserts keyed on
 * each table's primary key.
 */
public final class LaunchSiteCacheDao_Impl implements LaunchSiteCacheDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Every read and write below runs on a connection taken from this database.
     */
    private final RoomDatabase __db;
    /**
     * An upsert tries the INSERT first and runs the UPDATE when the insert conflicts on the row's
     * key.
     */
    private final EntityUpsertAdapter<CachedLaunchSiteEntity> __upsertAdapterOfCachedLaunchSiteEntity;
    private final EntityUpsertAdapter<LaunchSiteBoundsSiteEntity> __upsertAdapterOfLaunchSiteBoundsSiteEntity;
    private final EntityUpsertAdapter<LaunchSiteBoundsCacheEntity> __upsertAdapterOfLaunchSiteBoundsCacheEntity;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No type converters are needed, because every column is bound and read as text, a number
         * or NULL.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * The adapters are built once per DAO instance and reused by every upsert call.
     */
    public LaunchSiteCacheDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__upsertAdapterOfCachedLaunchSiteEntity = new EntityUpsertAdapter<>(new EntityInsertAdapter<CachedLaunchSiteEntity>() {
            @Override
            public String createQuery() {
                // The column order here must stay in step with bindLaunchSite's indices 1 to 19,
                // or values land in the wrong columns.
                return "INSERT INTO `paragliding_launch_sites` (`id`,`name`,`latitude`,`longitude`,`altitudeMeters`,`countryCode`,`description`,`flightRules`,`access`,`comments`,`weather`,`lastEdit`,`link`,`orientationsJson`,`activitiesJson`,`landingName`,`landingLatitude`,`landingLongitude`,`fetchedAtMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, CachedLaunchSiteEntity entity) {
                bindLaunchSite(statement, entity);
            }
        }, new EntityDeleteOrUpdateAdapter<CachedLaunchSiteEntity>() {
            @Override
            public String createQuery() {
                // Upserting a site id that is already stored rewrites all of its columns,
                // fetchedAtMillis included. A refetched site therefore survives the next
                // deleteLaunchSitesOlderThan with a cutoff below the new time.
                return "UPDATE `paragliding_launch_sites` SET `id` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`altitudeMeters` = ?,`countryCode` = ?,`description` = ?,`flightRules` = ?,`access` = ?,`comments` = ?,`weather` = ?,`lastEdit` = ?,`link` = ?,`orientationsJson` = ?,`activitiesJson` = ?,`landingName` = ?,`landingLatitude` = ?,`landingLongitude` = ?,`fetchedAtMillis` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, CachedLaunchSiteEntity entity) {
                bindLaunchSite(statement, entity);
                // Index 20 is the WHERE placeholder, which follows the 19 SET values bound by
                // bindLaunchSite.
                statement.bindText(20, entity.getId());
            }
        });
        this.__upsertAdapterOfLaunchSiteBoundsSiteEntity = new EntityUpsertAdapter<>(new EntityInsertAdapter<LaunchSiteBoundsSiteEntity>() {
            @Override
            public String createQuery() {
                return "INSERT INTO `paragliding_launch_bounds_sites` (`boundsKey`,`siteId`) VALUES (?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, LaunchSiteBoundsSiteEntity entity) {
                statement.bindText(1, entity.getBoundsKey());
                statement.bindText(2, entity.getSiteId());
            }
        }, new EntityDeleteOrUpdateAdapter<LaunchSiteBoundsSiteEntity>() {
            @Override
            public String createQuery() {
                // The pair is written back unchanged, so upserting a mapping that already exists
                // leaves one identical row and never adds a duplicate.
                return "UPDATE `paragliding_launch_bounds_sites` SET `boundsKey` = ?,`siteId` = ? WHERE `boundsKey` = ? AND `siteId` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, LaunchSiteBoundsSiteEntity entity) {
                statement.bindText(1, entity.getBoundsKey());
                statement.bindText(2, entity.getSiteId());
                statement.bindText(3, entity.getBoundsKey());
                statement.bindText(4, entity.getSiteId());
            }
        });
        this.__upsertAdapterOfLaunchSiteBoundsCacheEntity = new EntityUpsertAdapter<>(new EntityInsertAdapter<LaunchSiteBoundsCacheEntity>() {
            @Override
            public String createQuery() {
                return "INSERT INTO `paragliding_launch_bounds_cache` (`boundsKey`,`south`,`west`,`north`,`east`,`fetchedAtMillis`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, LaunchSiteBoundsCacheEntity entity) {
                bindBounds(statement, entity);
            }
        }, new EntityDeleteOrUpdateAdapter<LaunchSiteBoundsCacheEntity>() {
            @Override
            public String createQuery() {
                return "UPDATE `paragliding_launch_bounds_cache` SET `boundsKey` = ?,`south` = ?,`west` = ?,`north` = ?,`east` = ?,`fetchedAtMillis` = ? WHERE `boundsKey` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, LaunchSiteBoundsCacheEntity entity) {
                bindBounds(statement, entity);
                // Index 7 is the WHERE key, after the six values that bindBounds sets.
                statement.bindText(7, entity.getBoundsKey());
            }
        });
    }

    /**
     * Shared by the INSERT and the UPDATE. Nullable fields are bound as SQL NULL so that
     * readLaunchSites gives them back as null rather than as 0 or empty text.
     */
    private static void bindLaunchSite(SQLiteStatement statement, CachedLaunchSiteEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        // The null check has to come before bindLong, because unboxing a null Integer would throw
        // NullPointerException.
        if (entity.getAltitudeMeters() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getAltitudeMeters());
        }
        bindNullableText(statement, 6, entity.getCountryCode());
        bindNullableText(statement, 7, entity.getDescription());
        bindNullableText(statement, 8, entity.getFlightRules());
        bindNullableText(statement, 9, entity.getAccess());
        bindNullableText(statement, 10, entity.getComments());
        bindNullableText(statement, 11, entity.getWeather());
        bindNullableText(statement, 12, entity.getLastEdit());
        bindNullableText(statement, 13, entity.getLink());
        // Both JSON columns are always bound as text, with no null branch, matching the non-null
        // entity fields.
        statement.bindText(14, entity.getOrientationsJson());
        statement.bindText(15, entity.getActivitiesJson());
        bindNullableText(statement, 16, entity.getLandingName());
        bindNullableDouble(statement, 17, entity.getLandingLatitude());
        bindNullableDouble(statement, 18, entity.getLandingLongitude());
        statement.bindLong(19, entity.getFetchedAtMillis());
    }

    /**
     * Indices 1 to 6 follow the INSERT's column order, and the UPDATE appends its key at 7.
     */
    private static void bindBounds(SQLiteStatement statement, LaunchSiteBoundsCacheEntity entity) {
        statement.bindText(1, entity.getBoundsKey());
        statement.bindDouble(2, entity.getSouth());
        statement.bindDouble(3, entity.getWest());
        statement.bindDouble(4, entity.getNorth());
        statement.bindDouble(5, entity.getEast());
        statement.bindLong(6, entity.getFetchedAtMillis());
    }

    private static void bindNullableText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    private static void bindNullableDouble(SQLiteStatement statement, int index, Double value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindDouble(index, value);
        }
    }

    /**
     * Reads every row of a prepared launch-site query whose columns are those of the table.
     */
    private static List<CachedLaunchSiteEntity> readLaunchSites(SQLiteStatement statement) {
        // Column indices are looked up by name once, before stepping. The same reader therefore
        // serves both SELECT * and the join's s.*, whatever column order the query returns.
        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
        int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
        int latitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "latitude");
        int longitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "longitude");
        int altitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "altitudeMeters");
        int countryCodeIndex = StatementUtils.getColumnIndexOrThrow(statement, "countryCode");
        int descriptionIndex = StatementUtils.getColumnIndexOrThrow(statement, "description");
        int flightRulesIndex = StatementUtils.getColumnIndexOrThrow(statement, "flightRules");
        int accessIndex = StatementUtils.getColumnIndexOrThrow(statement, "access");
        int commentsIndex = StatementUtils.getColumnIndexOrThrow(statement, "comments");
        int weatherIndex = StatementUtils.getColumnIndexOrThrow(statement, "weather");
        int lastEditIndex = StatementUtils.getColumnIndexOrThrow(statement, "lastEdit");
        int linkIndex = StatementUtils.getColumnIndexOrThrow(statement, "link");
        int orientationsIndex = StatementUtils.getColumnIndexOrThrow(statement, "orientationsJson");
        int activitiesIndex = StatementUtils.getColumnIndexOrThrow(statement, "activitiesJson");
        int landingNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "landingName");
        int landingLatitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "landingLatitude");
        int landingLongitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "landingLongitude");
        int fetchedAtIndex = StatementUtils.getColumnIndexOrThrow(statement, "fetchedAtMillis");
        // A query with no rows yields an empty list, never null.
        ArrayList<CachedLaunchSiteEntity> sites = new ArrayList<>();
        while (statement.step()) {
            // The isNull checks matter because SQLite reads a NULL column as 0 through getLong and
            // getDouble. Without them, a site with no altitude would come back at 0 metres.
            Integer altitude = statement.isNull(altitudeIndex) ? null : (int) statement.getLong(altitudeIndex);
            Double landingLatitude = statement.isNull(landingLatitudeIndex) ? null : statement.getDouble(landingLatitudeIndex);
            Double landingLongitude = statement.isNull(landingLongitudeIndex) ? null : statement.getDouble(landingLongitudeIndex);
            sites.add(new CachedLaunchSiteEntity(statement.getText(idIndex), statement.getText(nameIndex),
                    statement.getDouble(latitudeIndex), statement.getDouble(longitudeIndex), altitude,
                    nullableText(statement, countryCodeIndex), nullableText(statement, descriptionIndex),
                    nullableText(statement, flightRulesIndex), nullableText(statement, accessIndex),
                    nullableText(statement, commentsIndex), nullableText(statement, weatherIndex),
                    nullableText(statement, lastEditIndex), nullableText(statement, linkIndex),
                    statement.getText(orientationsIndex), statement.getText(activitiesIndex),
                    nullableText(statement, landingNameIndex), landingLatitude, landingLongitude,
                    statement.getLong(fetchedAtIndex)));
        }
        // The statement is left open here; each caller closes it in its own finally block.
        return sites;
    }

    private static String nullableText(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }

    public static LaunchSiteBoundsCacheEntity runGetBoundsCache(String boundsKey, SQLiteConnection connection) {
        // boundsKey is the table's key, so LIMIT 1 only stops the scan early and does not drop a
        // second match.
        SQLiteStatement statement = connection.prepare("SELECT * FROM paragliding_launch_bounds_cache WHERE boundsKey = ? LIMIT 1");
        try {
            statement.bindText(1, boundsKey);
            int keyIndex = StatementUtils.getColumnIndexOrThrow(statement, "boundsKey");
            int southIndex = StatementUtils.getColumnIndexOrThrow(statement, "south");
            int westIndex = StatementUtils.getColumnIndexOrThrow(statement, "west");
            int northIndex = StatementUtils.getColumnIndexOrThrow(statement, "north");
            int eastIndex = StatementUtils.getColumnIndexOrThrow(statement, "east");
            int fetchedAtIndex = StatementUtils.getColumnIndexOrThrow(statement, "fetchedAtMillis");
            // No row means this bounds key was never stored, or it was pruned by
            // deleteBoundsOlderThan.
            if (!statement.step()) {
                return null;
            }
            return new LaunchSiteBoundsCacheEntity(statement.getText(keyIndex), statement.getDouble(southIndex),
                    statement.getDouble(westIndex), statement.getDouble(northIndex), statement.getDouble(eastIndex),
                    statement.getLong(fetchedAtIndex));
        } finally {
            // Closing in finally releases the statement even when a getter throws halfway through.
            statement.close();
        }
    }

    public static List<CachedLaunchSiteEntity> runGetLaunchSitesForBounds(String boundsKey, SQLiteConnection connection) {
        // Because this is an inner join, a mapping whose site row has been deleted contributes
        // nothing instead of a half-empty site. Ordering by id keeps the list stable between
        // calls.
        SQLiteStatement statement = connection.prepare("SELECT s.* FROM paragliding_launch_sites AS s INNER JOIN paragliding_launch_bounds_sites AS m ON m.siteId = s.id WHERE m.boundsKey = ? ORDER BY s.id ASC");
        try {
            statement.bindText(1, boundsKey);
            return readLaunchSites(statement);
        } finally {
            statement.close();
        }
    }

    public static List<CachedLaunchSiteEntity> runGetLaunchSitesInBounds(double south, double north, double west, double east, SQLiteConnection connection) {
        // BETWEEN includes both ends, so a site lying exactly on a bound is returned. When west
        // exceeds east, as with west 170 and east -170, no longitude lies between them and the
        // result is empty.
        SQLiteStatement statement = connection.prepare("SELECT * FROM paragliding_launch_sites WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? ORDER BY id ASC");
        try {
            // The bind order follows the placeholders (latitude low and high, then longitude low
            // and high), not the entity's field order.
            statement.bindDouble(1, south);
            statement.bindDouble(2, north);
            statement.bindDouble(3, west);
            statement.bindDouble(4, east);
            return readLaunchSites(statement);
        } finally {
            statement.close();
        }
    }

    /**
     * Runs a statement that takes at most one text or number argument and returns nothing.
     */
    private static Unit runUpdate(String sql, Object argument, SQLiteConnection connection) {
        // A null argument binds nothing, which is how the subquery deletes are run. The long
        // cutoffs arrive boxed as Long, so they take the bindLong branch.
        SQLiteStatement statement = connection.prepare(sql);
        try {
            if (argument instanceof String) {
                statement.bindText(1, (String) argument);
            } else if (argument instanceof Long) {
                statement.bindLong(1, (Long) argument);
            }
            // A single step executes the DELETE; there are no rows to read.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * This is static, so the write lambda passes the DAO in explicitly to reach its bounds
     * adapter.
     */
    public static Unit insertLaunchSiteBounds(LaunchSiteCacheDao_Impl dao, LaunchSiteBoundsCacheEntity entity, SQLiteConnection connection) {
        dao.__upsertAdapterOfLaunchSiteBoundsCacheEntity.upsert(connection, entity);
        return Unit.INSTANCE;
    }

    /**
     * The flags mean not read-only and inside a transaction. If the block throws, the whole write
     * rolls back, so a list upsert stores either every row or none.
     */
    private Object write(Continuation<? super Unit> continuation, kotlin.jvm.functions.Function1<SQLiteConnection, Unit> block) {
        Object result = DBUtil.performSuspending(this.__db, false, true, block, continuation);
        // The suspension marker is passed straight on so the caller suspends and later resumes
        // with the block's result. Any other result means the write finished at once, and Unit is
        // returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getBoundsCache(String boundsKey, Continuation<? super LaunchSiteBoundsCacheEntity> continuation) {
        // The flags mean read-only and outside a transaction. The result is either the entity (or
        // null) or the suspension marker.
        return DBUtil.performSuspending(this.__db, true, false, connection -> runGetBoundsCache(boundsKey, connection), continuation);
    }

    @Override
    public Object getLaunchSitesForBounds(String boundsKey, Continuation<? super List<CachedLaunchSiteEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> runGetLaunchSitesForBounds(boundsKey, connection), continuation);
    }

    @Override
    public Object getLaunchSitesInBounds(double south, double north, double west, double east, Continuation<? super List<CachedLaunchSiteEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> runGetLaunchSitesInBounds(south, north, west, east, connection), continuation);
    }

    @Override
    public Object upsertLaunchSites(List<CachedLaunchSiteEntity> sites, Continuation<? super Unit> continuation) {
        return write(continuation, connection -> {
            // Each element is upserted separately, and all of them run inside write's single
            // transaction.
            this.__upsertAdapterOfCachedLaunchSiteEntity.upsert(connection, sites);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Object upsertBoundsSiteMappings(List<LaunchSiteBoundsSiteEntity> mappings, Continuation<? super Unit> continuation) {
        return write(continuation, connection -> {
            this.__upsertAdapterOfLaunchSiteBoundsSiteEntity.upsert(connection, mappings);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Object upsertBoundsCache(LaunchSiteBoundsCacheEntity entity, Continuation<? super Unit> continuation) {
        return write(continuation, connection -> insertLaunchSiteBounds(this, entity, connection));
    }

    @Override
    public Object deleteBoundsSiteMappings(String boundsKey, Continuation<? super Unit> continuation) {
        // Upsert never removes pairs, so clearing a key's mappings first is what drops sites that
        // a new fetch of that bounds key no longer returns.
        return write(continuation, connection -> runUpdate("DELETE FROM paragliding_launch_bounds_sites WHERE boundsKey = ?", boundsKey, connection));
    }

    @Override
    public Object deleteBoundsOlderThan(long minFetchedAtMillis, Continuation<? super Unit> continuation) {
        // The comparison is strict: with a cutoff of 1000, a row fetched at 999 is deleted and one
        // fetched at 1000 is kept.
        return write(continuation, connection -> runUpdate("DELETE FROM paragliding_launch_bounds_cache WHERE fetchedAtMillis < ?", minFetchedAtMillis, connection));
    }

    @Override
    public Object deleteLaunchSitesOlderThan(long minFetchedAtMillis, Continuation<? super Unit> continuation) {
        // Deleting sites here leaves their mapping rows in place until deleteMissingSiteMappings
        // runs.
        return write(continuation, connection -> runUpdate("DELETE FROM paragliding_launch_sites WHERE fetchedAtMillis < ?", minFetchedAtMillis, connection));
    }

    @Override
    public Object deleteOrphanBoundsSiteMappings(Continuation<? super Unit> continuation) {
        // This runs without an argument, so runUpdate binds nothing. It only catches bounds rows
        // deleted before the call.
        return write(continuation, connection -> runUpdate("DELETE FROM paragliding_launch_bounds_sites WHERE boundsKey NOT IN (SELECT boundsKey FROM paragliding_launch_bounds_cache)", null, connection));
    }

    @Override
    public Object deleteMissingSiteMappings(Continuation<? super Unit> continuation) {
        return write(continuation, connection -> runUpdate("DELETE FROM paragliding_launch_bounds_sites WHERE siteId NOT IN (SELECT id FROM paragliding_launch_sites)", null, connection));
    }
}
