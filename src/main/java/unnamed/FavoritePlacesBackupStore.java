/*
 * Reads and writes one StoredPayload as JSON under the key "payload". load decodes it or gives
 * null, loadOrDefault turns null into a fresh initial payload, and save encodes a copy and writes
 * it back. The same Json instance and the payload's generated serializer are used in both
 * directions, so what save writes, load can read.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlinx.serialization.json.Json;

/**
 * The favourites backup: favourite places and the synced settings as one JSON payload in the
 * preferences "favorite_places_backup", kept apart from the encrypted database.
 */
public final class FavoritePlacesBackupStore {
    public final SharedPreferences prefs;
    public final Json serializer;

    public FavoritePlacesBackupStore(SharedPreferences prefs, Json serializer) {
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
            // kotlinx.serialization's SerializationException extends IllegalArgumentException, so
            // malformed or mismatched JSON lands in this catch and yields null.
            return this.serializer.decodeFromString(StoredPayload.Companion.serializer(), json);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public final StoredPayload loadOrDefault() {
        final StoredPayload load = load();
        if (load == null) {
            // Used when load gives null, so callers of loadOrDefault never see null.
            return new StoredPayload(StoredPayload.CURRENT_VERSION, PayloadState.INITIAL, null, null, null, null);
        }
        return load;
    }

    public final void save(StoredPayload payload) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // A copy$default copy is stored, not payload itself. apply updates memory at once and
        // writes to disk in the background.
        StoredPayload stored = StoredPayload.copy(payload, null, null, null, null, null, 62);
        // A load that runs right after save in the same process already sees the new string, even
        // though the disk write is still pending.
        editor.putString("payload", this.serializer.encodeToString(StoredPayload.Companion.serializer(), stored)).apply();
    }
}
