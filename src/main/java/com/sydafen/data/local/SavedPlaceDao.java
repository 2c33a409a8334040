/*
 * Data-access contract for saved places. It offers a suspending upsert, lookup and delete by place
 * id, a one-shot list of favorites, and Flows that observe all saved places or only favorites.
 */
package com.sydafen.data.local;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SavedPlaceDao {
   Flow observeSavedPlaces();

   Object upsert(SavedPlaceEntity place, Continuation<? super Unit> continuation);

   Object findById(String placeId, Continuation<? super SavedPlaceEntity> continuation);

   Object deleteById(String placeId, Continuation<? super Unit> continuation);

   Object getFavoritePlaces(Continuation<? super List<SavedPlaceEntity>> continuation);

   Flow observeFavoritePlaces();
}
