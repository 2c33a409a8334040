/*
 * Reads and writes saved places through the DAO, mapping between database rows and model objects,
 * and keeps the favourites backup in step with the database. At construction, a coroutine on the
 * app scope first restores favourites from the backup when the database has none. It then collects
 * the favourites flow and writes every changed list to the backup. The restore has to finish
 * before collection starts, because otherwise the first empty emission would overwrite the backup
 * with an empty list. All DAO work runs on the IO dispatcher.
 */
package unnamed

import com.sydafen.data.local.SavedPlaceDao
import com.sydafen.data.local.SavedPlaceEntity
import com.sydafen.model.SavedPlace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The saved places of the database. Favourites are mirrored into the favourites backup; a
 * database without favourites (a new or rebuilt one) gets them back from the backup first.
 */
class SavedPlacesRepository(
    private val savedPlaceDao: SavedPlaceDao,
    private val backupStore: FavoritePlacesBackupStore,
    private val ioDispatcher: CoroutineDispatcher,
    appScope: CoroutineScope,
) {
    /**
     * Every emission from the DAO is mapped again in full, so each database change produces a
     * fresh list of model objects.
     */
    val savedPlaces: Flow<List<SavedPlace>> =
        (savedPlaceDao.observeSavedPlaces() as Flow<List<SavedPlaceEntity>>).map { rows -> rows.map { it.toSavedPlace() } }

    val favoritePlaces: Flow<List<SavedPlace>> =
        (savedPlaceDao.observeFavoritePlaces() as Flow<List<SavedPlaceEntity>>).map { rows -> rows.map { it.toSavedPlace() } }

    init {
        // The coroutine runs on the injected app scope, so mirroring goes on until that scope is
        // cancelled; collect does not return while the flow stays open.
        appScope.launch(ioDispatcher) {
            restoreFavorites()
            favoritePlaces.collect { favorites -> backUpFavorites(favorites) }
        }
    }

    suspend fun findById(id: String): SavedPlace? = withContext(ioDispatcher) {
        savedPlaceDao.findById(id)?.toSavedPlace()
    }

    suspend fun upsert(place: SavedPlace) = withContext(ioDispatcher) {
        savedPlaceDao.upsert(place.toEntity())
    }

    suspend fun deleteById(id: String) = withContext(ioDispatcher) {
        savedPlaceDao.deleteById(id)
    }

    private suspend fun restoreFavorites() {
        // A single favourite already in the database skips the restore entirely, so a partly
        // filled database is never merged with the backup.
        if (savedPlaceDao.getFavoritePlaces().isNotEmpty()) return
        for (place in backupStore.loadOrDefault().state.favorites) {
            // isFavorite is forced to true, so a restored row always shows up in the favourites
            // query.
            savedPlaceDao.upsert(place.copy(isFavorite = true).toEntity())
        }
    }

    private fun backUpFavorites(favorites: List<SavedPlace>) {
        val current = backupStore.loadOrDefault()
        // Comparing first skips the save when the list is unchanged, as with the first emission
        // right after a restore.
        if (current.state.favorites != favorites) {
            // copy keeps the backup's other fields, and its state is rebuilt from the new
            // favourites list alone.
            backupStore.save(current.copy(state = PayloadState(favorites)))
        }
    }
}

/**
 * Both mappings carry the same five fields one for one, so a row-to-model-to-row round trip loses
 * nothing.
 */
private fun SavedPlaceEntity.toSavedPlace() = SavedPlace(id, name, latitude, longitude, isFavorite)

private fun SavedPlace.toEntity() = SavedPlaceEntity(id, name, latitude, longitude, isFavorite)
