/*
 * Defines the schema step from version 1 to 2 as a single shared Room Migration, exposed through a
 * static getter. The step adds a table of launch sites, a cache of fetched map bounding boxes, and
 * a join table that links each cached box to the site ids found inside it. Indexes are added on
 * site coordinates and on the join table's site column.
 */
package com.sydafen.data.local;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class DatabaseMigrationsKt {
   // Adds the paragliding launch site tables and the cache of fetched map bounds.
   private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
         // IF NOT EXISTS lets the step run without error on a database that already has the table.
         // orientationsJson and activitiesJson are NOT NULL text, so every inserted site must
         // carry a string for both.
         database.execSQL("CREATE TABLE IF NOT EXISTS `paragliding_launch_sites` (\n    `id` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `latitude` REAL NOT NULL,\n    `longitude` REAL NOT NULL,\n    `altitudeMeters` INTEGER,\n    `countryCode` TEXT,\n    `description` TEXT,\n    `flightRules` TEXT,\n    `access` TEXT,\n    `comments` TEXT,\n    `weather` TEXT,\n    `lastEdit` TEXT,\n    `link` TEXT,\n    `orientationsJson` TEXT NOT NULL,\n    `activitiesJson` TEXT NOT NULL,\n    `landingName` TEXT,\n    `landingLatitude` REAL,\n    `landingLongitude` REAL,\n    `fetchedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
         // This composite index leads with latitude, so queries that filter on latitude, or on
         // latitude and longitude, can use it.
         database.execSQL("CREATE INDEX IF NOT EXISTS `index_paragliding_launch_sites_latitude_longitude`\nON `paragliding_launch_sites` (`latitude`, `longitude`)");
         database.execSQL("CREATE TABLE IF NOT EXISTS `paragliding_launch_bounds_cache` (\n    `boundsKey` TEXT NOT NULL,\n    `south` REAL NOT NULL,\n    `west` REAL NOT NULL,\n    `north` REAL NOT NULL,\n    `east` REAL NOT NULL,\n    `fetchedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`boundsKey`)\n)");
         // The composite primary key stops the same site from being listed twice under one bounds
         // key.
         database.execSQL("CREATE TABLE IF NOT EXISTS `paragliding_launch_bounds_sites` (\n    `boundsKey` TEXT NOT NULL,\n    `siteId` TEXT NOT NULL,\n    PRIMARY KEY(`boundsKey`, `siteId`)\n)");
         // The primary key leads with boundsKey, so this separate index serves lookups that start
         // from a site id.
         database.execSQL("CREATE INDEX IF NOT EXISTS `index_paragliding_launch_bounds_sites_siteId`\nON `paragliding_launch_bounds_sites` (`siteId`)");
      }
   };

   /**
    * This static accessor returns the one migration instance created above.
    */
   public static final Migration getMIGRATION_1_2() {
      return MIGRATION_1_2;
   }
}
