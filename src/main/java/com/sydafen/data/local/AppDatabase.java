package com.sydafen.data.local;

import androidx.room.RoomDatabase;

// Base de dades Room de l'app, amb els DAO de llocs guardats, de la cache de previsions
// i de la cache d'enlairaments de parapent.
public abstract class AppDatabase extends RoomDatabase {

    public static final int $stable = 8;
    /**
     * Each accessor returns the database's single DAO of that type, created on first use.
     */
    public abstract SavedPlaceDao savedPlaceDao();
    public abstract ForecastCacheDao forecastCacheDao();
    public abstract LaunchSiteCacheDao launchSiteCacheDao();
}
