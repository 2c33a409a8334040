/*
 * Implements saved-place storage on a Room database, reading and writing the saved_places table
 * with SQL strings held in this class. Each suspending public method hands a block to
 * DBUtil.performSuspending, and each Flow method hands one to FlowUtil.createFlow. Those blocks
 * reach the static run entry points, which forward a fixed SQL string to the private statement
 * helpers. Each read or delete helper prepares a statement on the supplied connection, binds any
 * id, steps through the rows and closes the statement in a finally block. Writes go through one
 * upsert adapter that the constructor builds and the instance keeps.
 */
package com.sydafen.data.local;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmptyLists;
import unnamed.EntityBlock;
import kotlinx.coroutines.flow.Flow;
import unnamed.ResultBlock;
import unnamed.StatementUtils;
import unnamed.StringBlock;
import kotlin.reflect.KClass;
import kotlin.Unit;

public final class SavedPlaceDao_Impl implements SavedPlaceDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Database that every query runs against; the public methods pass it to Room's helpers rather
     * than opening connections themselves.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor. upsert$lambda$0 is static, so it reaches this adapter through
     * its dao argument.
     */
    private final EntityUpsertAdapter __upsertAdapterOfSavedPlaceEntity;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns an empty list because the entity needs no type converter: ids and names bind as
         * text, coordinates as doubles and the favourite flag as an integer.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return EmptyLists.EMPTY;
        }
    }

    public SavedPlaceDao_Impl(RoomDatabase database) {
        // Calling getClass() throws NullPointerException for a null database before any field is
        // set.
        database.getClass();
        this.__db = database;
        // Room's upsert adapter tries the INSERT first and runs the UPDATE below when the insert
        // hits a uniqueness conflict, so a place with an existing id is overwritten rather than
        // duplicated.
        this.__upsertAdapterOfSavedPlaceEntity = new EntityUpsertAdapter(new EntityInsertAdapter<SavedPlaceEntity>() {
            public void bind(SQLiteStatement statement, SavedPlaceEntity entity) {
                statement.getClass();
                entity.getClass();
                // Placeholder positions 1 to 5 follow the column list in the INSERT; reordering
                // the columns there means changing these indexes too.
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getName());
                statement.bindDouble(3, entity.getLatitude());
                statement.bindDouble(4, entity.getLongitude());
                // The flag is written as 1 for true and 0 for false, which is what the favourite
                // queries match with isFavorite = 1.
                statement.bindLong(5, (long) (entity.isFavorite() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                return "INSERT INTO `saved_places` (`id`,`name`,`latitude`,`longitude`,`isFavorite`) VALUES (?,?,?,?,?)";
            }
        }, new EntityDeleteOrUpdateAdapter<SavedPlaceEntity>() {
            public void bind(SQLiteStatement statement, SavedPlaceEntity entity) {
                statement.getClass();
                entity.getClass();
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getName());
                statement.bindDouble(3, entity.getLatitude());
                statement.bindDouble(4, entity.getLongitude());
                statement.bindLong(5, (long) (entity.isFavorite() ? 1 : 0));
                // Position 6 is the WHERE placeholder. Binding the entity's id there targets the
                // row with that key, and SET id = ? writes the same value back.
                statement.bindText(6, entity.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE `saved_places` SET `id` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`isFavorite` = ? WHERE `id` = ?";
            }
        });
    }

    // Entry points invoked by the query blocks handed to the database.
    public static List<SavedPlaceEntity> runGetFavoritePlaces(SQLiteConnection connection) {
        // Favourites are rows whose flag is exactly 1, sorted by name ascending.
        // runObserveFavoritePlaces uses the same SQL.
        return getFavoritePlaces$lambda$0("SELECT * FROM saved_places WHERE isFavorite = 1 ORDER BY name ASC", connection);
    }

    public static Unit runDeleteById(String id, SQLiteConnection connection) {
        // The caller's id is bound as text; an id that matches no row deletes nothing and raises
        // no error.
        return deleteById$lambda$0("DELETE FROM saved_places WHERE id = ?", id, connection);
    }

    public static List<SavedPlaceEntity> runObserveSavedPlaces(SQLiteConnection connection) {
        return observeSavedPlaces$lambda$0("SELECT * FROM saved_places ORDER BY name ASC", connection);
    }

    /**
     * Yields the row with this id, or null when there is none.
     */
    public static SavedPlaceEntity runFindById(String id, SQLiteConnection connection) {
        return findById$lambda$0("SELECT * FROM saved_places WHERE id = ?", id, connection);
    }

    public static List<SavedPlaceEntity> runObserveFavoritePlaces(SQLiteConnection connection) {
        return observeFavoritePlaces$lambda$0("SELECT * FROM saved_places WHERE isFavorite = 1 ORDER BY name ASC", connection);
    }

    /**
     * Takes the dao as an argument because the static helper needs that instance's upsert adapter.
     */
    public static Unit runUpsert(SavedPlaceDao_Impl dao, SavedPlaceEntity place, SQLiteConnection connection) {
        return upsert$lambda$0(dao, place, connection);
    }

    private static final Unit deleteById$lambda$0(String sql, String id, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, id);
            // One step executes the DELETE. The finally block closes the statement even if binding
            // or stepping throws.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    private static final SavedPlaceEntity findById$lambda$0(String sql, String id, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        SavedPlaceEntity entity;
        try {
            statement.bindText(1, id);
            // Column positions are looked up by name once, before stepping, so SELECT * reads
            // correctly whatever the table's physical column order.
            int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
            int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
            int latitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "latitude");
            int longitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "longitude");
            int isFavoriteIndex = StatementUtils.getColumnIndexOrThrow(statement, "isFavorite");
            // Only the first row is read, and an empty result yields null.
            if (statement.step()) {
                String placeId = statement.getText(idIndex);
                String name = statement.getText(nameIndex);
                double latitude = statement.getDouble(latitudeIndex);
                double longitude = statement.getDouble(longitudeIndex);
                // Booleans are stored as 0/1.
                boolean isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                entity = new SavedPlaceEntity(placeId, name, latitude, longitude, isFavorite);
            } else {
                entity = null;
            }
        } finally {
            statement.close();
        }
        return entity;
    }

    private static final List<SavedPlaceEntity> getFavoritePlaces$lambda$0(String sql, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        ArrayList<SavedPlaceEntity> places;
        try {
            int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
            int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
            int latitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "latitude");
            int longitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "longitude");
            int isFavoriteIndex = StatementUtils.getColumnIndexOrThrow(statement, "isFavorite");
            places = new ArrayList<>();
            // Rows are mapped in the query's name order. An empty result yields an empty list,
            // never null.
            while (statement.step()) {
                String placeId = statement.getText(idIndex);
                String name = statement.getText(nameIndex);
                double latitude = statement.getDouble(latitudeIndex);
                double longitude = statement.getDouble(longitudeIndex);
                boolean isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                places.add(new SavedPlaceEntity(placeId, name, latitude, longitude, isFavorite));
            }
        } finally {
            statement.close();
        }
        return places;
    }

    /**
     * Same mapping as getFavoritePlaces$lambda$0, but reached from the Flow path, so it runs again
     * each time saved_places changes.
     */
    private static final List<SavedPlaceEntity> observeFavoritePlaces$lambda$0(String sql, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        ArrayList<SavedPlaceEntity> places;
        try {
            int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
            int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
            int latitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "latitude");
            int longitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "longitude");
            int isFavoriteIndex = StatementUtils.getColumnIndexOrThrow(statement, "isFavorite");
            places = new ArrayList<>();
            while (statement.step()) {
                String placeId = statement.getText(idIndex);
                String name = statement.getText(nameIndex);
                double latitude = statement.getDouble(latitudeIndex);
                double longitude = statement.getDouble(longitudeIndex);
                boolean isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                places.add(new SavedPlaceEntity(placeId, name, latitude, longitude, isFavorite));
            }
        } finally {
            statement.close();
        }
        return places;
    }

    /**
     * Maps every saved place, favourite or not, ordered by name.
     */
    private static final List<SavedPlaceEntity> observeSavedPlaces$lambda$0(String sql, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        ArrayList<SavedPlaceEntity> places;
        try {
            int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
            int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
            int latitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "latitude");
            int longitudeIndex = StatementUtils.getColumnIndexOrThrow(statement, "longitude");
            int isFavoriteIndex = StatementUtils.getColumnIndexOrThrow(statement, "isFavorite");
            places = new ArrayList<>();
            while (statement.step()) {
                String placeId = statement.getText(idIndex);
                String name = statement.getText(nameIndex);
                double latitude = statement.getDouble(latitudeIndex);
                double longitude = statement.getDouble(longitudeIndex);
                boolean isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                places.add(new SavedPlaceEntity(placeId, name, latitude, longitude, isFavorite));
            }
        } finally {
            statement.close();
        }
        return places;
    }

    private static final Unit upsert$lambda$0(SavedPlaceDao_Impl dao, SavedPlaceEntity place, SQLiteConnection connection) {
        connection.getClass();
        // Delegates to the adapter, which chooses insert or update as set up in the constructor.
        dao.__upsertAdapterOfSavedPlaceEntity.upsert(connection, place);
        return Unit.INSTANCE;
    }

    /**
     * Runs as a write (not read-only) inside a transaction. If the work suspends, the
     * COROUTINE_SUSPENDED marker is returned so the coroutine resumes the caller later; otherwise
     * the work has finished and Unit is returned.
     */
    @Override
    public Object deleteById(String id, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new StringBlock(id, 9), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Read-only and outside a transaction. The result passes straight through: either the
     * suspension marker or the found entity, possibly null.
     */
    @Override
    public Object findById(String id, Continuation<? super SavedPlaceEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new StringBlock(id, 10), continuation);
    }

    /**
     * Same read-only mode as findById; yields the favourites sorted by name.
     */
    @Override
    public Object getFavoritePlaces(Continuation<? super List<SavedPlaceEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new ResultBlock(17), continuation);
    }

    /**
     * The flow watches the saved_places table and re-runs its query after each change to it,
     * emitting a fresh list; the false flag keeps the query out of a transaction.
     */
    @Override
    public Flow observeFavoritePlaces() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"saved_places"}, new ResultBlock(16));
    }

    /**
     * Like observeFavoritePlaces, but emits all saved places.
     */
    @Override
    public Flow observeSavedPlaces() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"saved_places"}, new ResultBlock(18));
    }

    /**
     * Same write-transaction pattern as deleteById; the block carries this dao and the place so it
     * can reach the upsert adapter.
     */
    @Override
    public Object upsert(SavedPlaceEntity place, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new EntityBlock(7, this, place), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
