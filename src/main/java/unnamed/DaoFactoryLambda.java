/*
 * Supplies a DAO on demand for the database. The kind fixed at construction picks which static
 * factory runs on each invoke.
 */
package unnamed;

import com.sydafen.data.local.AppDatabase_Impl;
import kotlin.jvm.functions.Function0;

/**
 * DAO factory lambdas of AppDatabase_Impl: kind 0 builds the SavedPlaceDao, 1 the ForecastCacheDao
 * and 2 the LaunchSiteCacheDao.
 */
public final class DaoFactoryLambda implements Function0<Object> {
    public final AppDatabase_Impl database;
    public final int kind;

    public DaoFactoryLambda(AppDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 or 1 falls through to the launch-site factory, so an unexpected
        // kind never throws here.
        switch (kind) {
            case 0:
                return AppDatabase_Impl.newSavedPlaceDao(database);
            case 1:
                return AppDatabase_Impl.newForecastCacheDao(database);
            default:
                return AppDatabase_Impl.newLaunchSiteCacheDao(database);
        }
    }
}
