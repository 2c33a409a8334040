/*
 * Update half of the forecast upsert adapter: it rewrites every column of the forecast_cache row
 * matched by place id and model name.
 */
package com.sydafen.data.local;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ForecastCacheDao_Impl$2 extends EntityDeleteOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "UPDATE `forecast_cache` SET `placeId` = ?,`modelApiName` = ?,`resolvedModelApiName` = ?,`forecastDays` = ?,`hourlyDataJson` = ?,`fetchedAtMillis` = ?,`nextExpectedUpdateMillis` = ? WHERE `placeId` = ? AND `modelApiName` = ?";
   }

   /**
    * Slots 1–7 carry the new values, and slots 8 and 9 repeat the entity's own key for the WHERE
    * clause. For example, an entity with place "a" and model "b" overwrites only the row keyed
    * ("a", "b"), and it sets the key columns to the same values.
    */
   public void bind(SQLiteStatement statement, CachedForecastEntity entity) {
      statement.bindText(1, entity.getPlaceId());
      statement.bindText(2, entity.getModelApiName());
      statement.bindText(3, entity.getResolvedModelApiName());
      statement.bindLong(4, (long)entity.getForecastDays());
      statement.bindText(5, entity.getHourlyDataJson());
      statement.bindLong(6, entity.getFetchedAtMillis());
      statement.bindLong(7, entity.getNextExpectedUpdateMillis());
      statement.bindText(8, entity.getPlaceId());
      statement.bindText(9, entity.getModelApiName());
   }

   @Override
   public void bind(SQLiteStatement statement, Object entity) {
      // This untyped bridge casts its argument to CachedForecastEntity before binding.
      bind(statement, (CachedForecastEntity) entity);
   }
}
