package unnamed;

import android.content.SharedPreferences;

import kotlinx.serialization.KSerializer;

public final class PayloadStore {
    public final SharedPreferences prefs;
    public final JsonParser serializer;

    public PayloadStore(SharedPreferences prefs, JsonParser serializer) {
        super();
        this.prefs = prefs;
        this.serializer = serializer;
    }

    /**
     * Returns null when nothing is stored or when decoding throws IllegalArgumentException. Other
     * exceptions propagate.
     */
    public final StoredPayload load() {
        final String json = this.prefs.getString("payload", null);
        if (json == null) {
            return null;
        }
        try {
            return (StoredPayload) this.serializer.decode(json, (KSerializer) StoredPayload.Companion.serializer());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public final StoredPayload loadOrDefault() {
        final StoredPayload load = load();
        if (load == null) {
            // Used when load gives null, so callers of loadOrDefault never see null.
            return new StoredPayload(4, PayloadState.INITIAL, null, null, null, null);
        }
        return load;
    }

    public final void save(StoredPayload payload) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // A copy$default copy is stored, not payload itself. apply updates memory at once and
        // writes to disk in the background.
        StoredPayload stored = StoredPayload.copy$default(payload, null, null, null, null, null, 62);
        editor.putString("payload", this.serializer.encode((KSerializer) StoredPayload.Companion.serializer(), stored)).apply();
    }
}
