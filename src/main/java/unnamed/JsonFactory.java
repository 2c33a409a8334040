/*
 * Copies Json.Default's settings into a builder, applies builderAction on top and returns a new
 * Json; Json.Default itself is left unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Static holder of kotlinx.serialization.json: Json(builderAction), from the default Json.
 */
public final class JsonFactory {
    private JsonFactory() {
    }

    // Json { builderAction }
    public static Json create(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }
}
