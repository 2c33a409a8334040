/*
 * Declares one suspending request for the sites inside a box. Each argument is sent under the
 * query name in its annotation, so minLat goes out as south and maxLng as east, and the reply is
 * parsed into ParaglidingEarthFeatureCollection.
 */
package unnamed

import com.sydafen.data.remote.ParaglidingEarthFeatureCollection
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service of the paragliding.earth sites API (under https://www.paragliding.earth/api/): the
 * launch sites inside a bounding box, up to limit, in the given style ("detailled" gives all fields).
 */
interface ParaglidingEarthService {
    @GET("geojson/getBoundingBoxSites.php")
    suspend fun fetchFeatures(
        @Query("south") minLat: Double,
        @Query("west") minLng: Double,
        @Query("north") maxLat: Double,
        @Query("east") maxLng: Double,
        @Query("limit") limit: Int,
        @Query("style") filter: String
    ): ParaglidingEarthFeatureCollection
}
