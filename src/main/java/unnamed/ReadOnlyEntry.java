/*
 * Immutable key and value pair offered as a Map.Entry; setValue always throws
 * UnsupportedOperationException, so the entry can never be changed through it.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyEntry implements Map.Entry, KMappedMarker {
   public final Object key;
   public final Object value;

   public ReadOnlyEntry(Object key, Object value) {
      this.key = key;
      this.value = value;
   }

   /**
    * Equal only to another ReadOnlyEntry whose key and value both match through
    * ColorFactory.areEqual; entries of other Map.Entry classes never compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadOnlyEntry)) {
         return false;
      } else {
         ReadOnlyEntry entry = (ReadOnlyEntry)other;
         if (!ColorFactory.areEqual(this.key, entry.key)) {
            return false;
         } else {
            return ColorFactory.areEqual(this.value, entry.value);
         }
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Object current = this.key;
      int valueHash = 0;
      int hash;
      if (current != null) {
         hash = current.hashCode();
      } else {
         hash = 0;
      }

      hash *= 31;
      current = this.value;
      if (current != null) {
         valueHash = current.hashCode();
      }

      return hash + valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      String message = "Operation is not supported for read-only collection";
      throw new UnsupportedOperationException(message);
   }

   @Override
   public final String toString() {
      // Prints both parts through string concatenation, so a null key or value appears as "null".
      return "MapEntry(key=" + this.key + ", value=" + this.value + ")";
   }
}
