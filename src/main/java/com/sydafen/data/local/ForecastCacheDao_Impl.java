/*
 * Room-backed implementation of the forecast cache DAO. Each public method passes a lambda to
 * DBUtil.performSuspending, which runs it on a database connection and completes the continuation.
 * Its two flags choose a read-only connection or a write inside a transaction. The read maps at
 * most one row into a CachedForecastEntity, and the upsert goes through an adapter built from the
 * insert and update adapters. Each delete runs one prepared statement, and every statement is
 * closed in a finally block.
 */
package com.sydafen.data.local;

import java.util.List;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.reflect.KClass;
import unnamed.ConnectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.MathUtils;
import unnamed.SharedLists;
import kotlin.Unit;

public final class ForecastCacheDao_Impl implements ForecastCacheDao {
   /**
    * The companion reports which type converters this DAO requires.
    */
   public static final ForecastCacheDao_Impl.Companion Companion = new ForecastCacheDao_Impl.Companion(null);
   private final RoomDatabase __db;
   /**
    * The upsert adapter first tries the INSERT adapter and falls back to the UPDATE adapter when
    * the insert hits a unique-key conflict.
    */
   private final EntityUpsertAdapter __upsertAdapterOfCachedForecastEntity;
   public static final int $stable = 8;

   public ForecastCacheDao_Impl(RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__upsertAdapterOfCachedForecastEntity = new EntityUpsertAdapter(new ForecastCacheDao_Impl$1(), new ForecastCacheDao_Impl$2());
   }

   @Override
   public Object getCachedForecast(final String placeId, final String modelApiName, Continuation<? super CachedForecastEntity> continuation) {
      // This read runs read-only and outside a transaction, and it yields null when no row matches
      // both keys.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> queryWithKeys(placeId, modelApiName, _connection), continuation);
   }

   public static CachedForecastEntity queryWithKeys(String placeId, String modelApiName, SQLiteConnection _connection) {
      // LIMIT 1 stops after the first match, so at most one entity is built.
      String _sql = "SELECT * FROM forecast_cache WHERE placeId = ? AND modelApiName = ? LIMIT 1";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      CachedForecastEntity _result;
      try {
         _stmt.bindText(1, placeId);
         _stmt.bindText(2, modelApiName);
         // Each column position is resolved by name, so the mapping below does not depend on the
         // column order that SELECT * returns.
         int _columnIndexOfPlaceId = MathUtils.getColumnIndexOrThrow(_stmt, "placeId");
         int _columnIndexOfModelApiName = MathUtils.getColumnIndexOrThrow(_stmt, "modelApiName");
         int _columnIndexOfResolvedModelApiName = MathUtils.getColumnIndexOrThrow(_stmt, "resolvedModelApiName");
         int _columnIndexOfForecastDays = MathUtils.getColumnIndexOrThrow(_stmt, "forecastDays");
         int _columnIndexOfHourlyDataJson = MathUtils.getColumnIndexOrThrow(_stmt, "hourlyDataJson");
         int _columnIndexOfFetchedAtMillis = MathUtils.getColumnIndexOrThrow(_stmt, "fetchedAtMillis");
         int _columnIndexOfNextExpectedUpdateMillis = MathUtils.getColumnIndexOrThrow(_stmt, "nextExpectedUpdateMillis");
         CachedForecastEntity _entity;
         // A false step means no row matched, and the method returns null instead of throwing.
         if (_stmt.step()) {
            String _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId);
            String _tmpModelApiName = _stmt.getText(_columnIndexOfModelApiName);
            String _tmpResolvedModelApiName = _stmt.getText(_columnIndexOfResolvedModelApiName);
            // forecastDays is stored as a 64-bit integer and is narrowed back to the entity's int.
            int _tmpForecastDays = (int)_stmt.getLong(_columnIndexOfForecastDays);
            String _tmpHourlyDataJson = _stmt.getText(_columnIndexOfHourlyDataJson);
            long _tmpFetchedAtMillis = _stmt.getLong(_columnIndexOfFetchedAtMillis);
            long _tmpNextExpectedUpdateMillis = _stmt.getLong(_columnIndexOfNextExpectedUpdateMillis);
            _entity = new CachedForecastEntity(_tmpPlaceId, _tmpModelApiName, _tmpResolvedModelApiName, _tmpForecastDays, _tmpHourlyDataJson, _tmpFetchedAtMillis, _tmpNextExpectedUpdateMillis);
         } else {
            _entity = null;
         }

         _result = _entity;
      } finally {
         // Closing in finally releases the statement even when a column lookup or read throws.
         _stmt.close();
      }

      return _result;
   }

   /**
    * This runs the insert-or-update on the connection it is given and returns Unit so the lambda
    * has a value.
    */
   public static Unit insertForecast(ForecastCacheDao_Impl dao, CachedForecastEntity entity, SQLiteConnection _connection) {
      dao.__upsertAdapterOfCachedForecastEntity.upsert(_connection, entity);
      return Unit.INSTANCE;
   }

   @Override
   public Object upsertForecast(final CachedForecastEntity entity, Continuation<? super Unit> continuation) {
      // The write uses a writable connection inside a transaction.
      Object _result = DBUtil.performSuspending(this.__db, false, true, _connection -> insertForecast(this, entity, _connection), continuation);
      // Hand the suspension marker back to the caller while the write is pending.
      if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return _result;
      }
      // Once the write has finished without suspending, the caller gets Unit whatever the block
      // returned.
      return Unit.INSTANCE;
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> continuation) {
      // With no WHERE clause, this statement empties the whole table.
      String _sql = "DELETE FROM forecast_cache";
      Object _result = DBUtil.performSuspending(this.__db, false, true, _connection -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);

         try {
            // A single step executes the DELETE, and there are no result rows to read.
            _stmt.step();
         } finally {
            _stmt.close();
         }

         return Unit.INSTANCE;
      }, continuation);
      if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return _result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object deleteOlderThan(final long minFetchedAtMillis, Continuation<? super Integer> continuation) {
      // The comparison is strict. With a cutoff of 1000, a row fetched at 1000 is kept and a row
      // fetched at 999 is removed.
      String _sql = "DELETE FROM forecast_cache WHERE fetchedAtMillis < ?";
      return DBUtil.performSuspending(this.__db, false, true, _connection -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);

         int _changedRows;
         try {
            _stmt.bindLong(1, minFetchedAtMillis);
            _stmt.step();
            // The count read from the connection right after the step is the value returned to the
            // caller.
            _changedRows = ConnectionUtils.getTotalChangedRows(_connection);
         } finally {
            _stmt.close();
         }

         return _changedRows;
      }, continuation);
   }

   public static final class Companion {
      /**
       * This constructor ignores the marker argument and delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * It returns the shared SharedLists.DEFAULT_LIST constant rather than building a new list.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return SharedLists.DEFAULT_LIST;
      }

      private Companion() {
      }
   }
}
