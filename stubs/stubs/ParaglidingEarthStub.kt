// Stand-in for the paragliding.earth sites API (GET https://www.paragliding.earth/api/geojson/getBoundingBoxSites.php):
// it answers with the launch sites of paragliding-earth-sites.geojson that lie in the requested bounds.
package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ParaglidingEarthStub : StubServer("api/") {
    private val sites: List<JsonObject> = ParaglidingEarthStub::class.java
        .getResourceAsStream("paragliding-earth-sites.geojson")!!
        .use { Json.parseToJsonElement(it.readBytes().decodeToString()) }
        .jsonObject.getValue("features").jsonArray.map { it.jsonObject }

    override fun answer(path: String, query: Map<String, String>): Pair<Int, String> {
        if (path != "/api/geojson/getBoundingBoxSites.php") return 404 to failure("Not Found")
        val north = query["north"]?.toDoubleOrNull() ?: 90.0
        val south = query["south"]?.toDoubleOrNull() ?: -90.0
        val east = query["east"]?.toDoubleOrNull() ?: 180.0
        val west = query["west"]?.toDoubleOrNull() ?: -180.0
        val limit = query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        val inside = sites.filter { site ->
            val coordinates = site.getValue("geometry").jsonObject.getValue("coordinates").jsonArray
            val lng = coordinates[0].jsonPrimitive.double
            val lat = coordinates[1].jsonPrimitive.double
            lat in south..north && lng in west..east
        }
        return 200 to buildJsonObject {
            put("type", "FeatureCollection")
            put("features", JsonArray(inside.take(limit)))
        }.toString()
    }
}
