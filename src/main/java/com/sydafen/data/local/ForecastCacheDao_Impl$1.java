/*
 * Insert half of the forecast upsert adapter: it supplies the INSERT statement and fills its seven
 * placeholders from one entity.
 */
package com.sydafen.data.local;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ForecastCacheDao_Impl$1 extends EntityInsertAdapter {
   @Override
   public final String createQuery() {
      return "INSERT INTO `forecast_cache` (`placeId`,`modelApiName`,`resolvedModelApiName`,`forecastDays`,`hourlyDataJson`,`fetchedAtMillis`,`nextExpectedUpdateMillis`) VALUES (?,?,?,?,?,?,?)";
   }

   /**
    * Bind indexes are 1-based and must follow the column order in createQuery. forecastDays is
    * widened to long because SQLite binds integers as 64-bit values.
    */
   public void bind(SQLiteStatement statement, CachedForecastEntity entity) {
      statement.bindText(1, entity.getPlaceId());
      statement.bindText(2, entity.getModelApiName());
      statement.bindText(3, entity.getResolvedModelApiName());
      statement.bindLong(4, (long)entity.getForecastDays());
      statement.bindText(5, entity.getHourlyDataJson());
      statement.bindLong(6, entity.getFetchedAtMillis());
      statement.bindLong(7, entity.getNextExpectedUpdateMillis());
   }

   @Override
   public void bind(SQLiteStatement statement, Object entity) {
      // This untyped bridge casts its argument, so passing anything other than a
      // CachedForecastEntity throws ClassCastException.
      bind(statement, (CachedForecastEntity) entity);
   }
}
