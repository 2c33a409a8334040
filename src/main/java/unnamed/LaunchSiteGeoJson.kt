/*
 * Turns saved places and launch sites into GeoJSON strings. Each item becomes a Point feature
 * whose properties carry its id and name, and each list becomes a FeatureCollection written out by
 * JsonObject.toString. The data class holds one finished string per map source and, being a data
 * class, compares by all seven strings.
 */
package unnamed

import com.sydafen.model.ParaglidingLaunchSite
import com.sydafen.model.SavedPlace
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The GeoJSON of the map's seven sources, built from the map data once per change: the selected
 * point, the favourite points, the selected favourite point, the launch sites, the favourite
 * launch sites, the selected launch site and the selected favourite launch site.
 */
data class LaunchSiteGeoJson(
    @JvmField val selectedPointJson: String,
    @JvmField val favoritePointsJson: String,
    @JvmField val selectedFavoritePointJson: String,
    @JvmField val launchSitesJson: String,
    @JvmField val favoriteLaunchSitesJson: String,
    @JvmField val selectedLaunchSiteJson: String,
    @JvmField val selectedFavoriteLaunchSiteJson: String,
)

/** A point feature carrying the id and name the map's clicks look up. */
fun pointFeature(id: String, name: String, latitude: Double, longitude: Double): JsonObject = JsonObject(
    mapOf(
        "type" to JsonPrimitive("Feature"),
        "geometry" to JsonObject(
            mapOf(
                "type" to JsonPrimitive("Point"),
                "coordinates" to JsonArray(listOf(JsonPrimitive(longitude), JsonPrimitive(latitude))),
            ),
        ),
        "properties" to JsonObject(mapOf("id" to JsonPrimitive(id), "name" to JsonPrimitive(name))),
    ),
)

/**
 * Coordinates go longitude first, as GeoJSON orders them, so a place at latitude 46.5 and
 * longitude 7.9 is written as [7.9,46.5].
 */
fun placeFeature(place: SavedPlace): JsonObject = pointFeature(place.id, place.name, place.latitude, place.longitude)

/**
 * An empty list still yields a valid collection, {"type":"FeatureCollection","features":[]}, so a
 * source can be cleared.
 */
fun featureCollection(features: List<JsonObject>): String =
    JsonObject(mapOf("type" to JsonPrimitive("FeatureCollection"), "features" to JsonArray(features))).toString()

/**
 * Features follow the list's order, and duplicates are kept.
 */
fun placesFeatureCollection(places: List<SavedPlace>): String = featureCollection(places.map(::placeFeature))

/**
 * Sites get the same id and name properties as places, so a click on either kind of point is
 * looked up the same way.
 */
fun sitesFeatureCollection(sites: List<ParaglidingLaunchSite>): String =
    featureCollection(sites.map { pointFeature(it.id, it.name, it.latitude, it.longitude) })
