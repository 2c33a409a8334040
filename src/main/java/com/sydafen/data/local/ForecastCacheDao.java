/*
 * Suspending data-access contract for forecasts cached per place id and model name. It reads one
 * entry, upserts one, removes entries fetched before a cutoff, or clears everything.
 */
package com.sydafen.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ForecastCacheDao {
   Object getCachedForecast(String placeId, String modelApiName, Continuation<? super CachedForecastEntity> continuation);

   Object upsertForecast(CachedForecastEntity entity, Continuation<? super Unit> continuation);

   /**
    * The result is the number of rows deleted.
    */
   Object deleteOlderThan(long minFetchedAtMillis, Continuation<? super Integer> continuation);

   Object deleteAll(Continuation<? super Unit> continuation);
}
