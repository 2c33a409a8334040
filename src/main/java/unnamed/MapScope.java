/*
 * Two scope constants, each wrapping a fixed string literal, "map" or "viewport", and returning it
 * through ValueSource.get.
 */
package unnamed;

import org.maplibre.compose.expressions.ast.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapScope implements ValueSource {
    Map(StringLiteral.of("map")),
    Viewport(StringLiteral.of("viewport"));

    /**
     * Each constant returns the same StringLiteral instance created when the enum loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    MapScope(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral get() {
        return this.literal;
    }
}
