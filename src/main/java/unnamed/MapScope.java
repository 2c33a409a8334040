package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapScope implements ValueSource {
    Map(new Measurement("map")),
    Viewport(new Measurement("viewport"));

    /**
     * Each constant returns the same Measurement instance created when the enum loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Measurement literal;

    MapScope(Measurement literal) {
        this.literal = literal;
    }

    @Override
    public final Measurement get() {
        return this.literal;
    }
}
