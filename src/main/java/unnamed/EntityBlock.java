/*
 * A one-method function object that Room can run with a connection. It holds the DAO and the
 * entity and forwards both, with the connection, to the DAO's static upsert.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import com.sydafen.data.local.SavedPlaceDao_Impl;
import com.sydafen.data.local.SavedPlaceEntity;
import kotlin.jvm.functions.Function1;

/**
 * A Room write block of SavedPlaceDao_Impl capturing the DAO and an entity: it upserts the place.
 */
public final class EntityBlock implements Function1 {
    public final int kind;
    public final SavedPlaceDao_Impl dao;
    public final SavedPlaceEntity entity;

    public EntityBlock(int kind, SavedPlaceDao_Impl dao, SavedPlaceEntity entity) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object connection) {
        // An argument that is not a SQLiteConnection throws ClassCastException; otherwise the
        // upsert's result is returned as is.
        return SavedPlaceDao_Impl.runUpsert(dao, entity, (SQLiteConnection) connection);
    }
}
