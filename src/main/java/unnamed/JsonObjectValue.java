/*
 * JSON object node backed by a HashMap from String keys to JsonValue children; toMap converts it
 * recursively into plain maps and values, and toString renders a JSON-like text.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class JsonObjectValue extends JsonValue implements MapConvertible {
    public final HashMap entries;

    public JsonObjectValue(HashMap entries) {
        this.entries = entries;
    }

    @Override
    public final Object toMap() {
        HashMap result = new HashMap();
        HashMap entries = this.entries;
        // Values must be non-null JsonValue instances: another type throws ClassCastException, and
        // a null reaches getValue and throws NullPointerException.
        for (String key : (Set<String>) entries.keySet()) {
            JsonValue jsonValue = (JsonValue) entries.get(key);
            if (jsonValue instanceof MapConvertible) {
                result.put(key, ((MapConvertible) jsonValue).toMap());
            } else {
                result.put(key, jsonValue.getValue());
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class and equal JsonValue base state before the entries are
        // compared.
        if (obj != null && JsonObjectValue.class == obj.getClass() && super.equals(obj)) {
            return this.entries.equals(((JsonObjectValue) obj).entries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode() + (super.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        HashMap entries = this.entries;
        for (String key : (Set<String>) entries.keySet()) {
            sb.append("\"");
            sb.append(key);
            sb.append("\": ");
            // Keys are written between quotes as they are; entry order follows HashMap iteration,
            // not insertion.
            sb.append(entries.get(key));
            sb.append(", ");
        }
        if (entries.size() > 0) {
            // Drops the trailing ", " after the last entry; an empty map skips this and renders
            // {}.
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append("}");
        return sb.toString();
    }
}
