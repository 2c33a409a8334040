/*
 * Sets ignoreUnknownKeys on the builder it receives and changes nothing else, so every other
 * setting keeps the value the builder starts with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The Json builder lambda (Function1 on a JsonBuilder) that configures the app's shared Json: keys
 * the models do not declare (Open-Meteo's units and generation time, paragliding.earth's extra site
 * fields) are skipped.
 */
public final class JsonConfigAction implements Function1 {
    public final int kind;

    public JsonConfigAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        JsonBuilder builder = (JsonBuilder) arg;
        // Without this, decoding a payload that has an undeclared key fails with a
        // SerializationException.
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
