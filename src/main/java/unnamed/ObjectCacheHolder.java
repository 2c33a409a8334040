/*
 * Holds one process-wide MutableIntObjectMap, created once in the static initializer with an
 * initial capacity of 16.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public abstract class ObjectCacheHolder {
    public static final MutableIntObjectMap cache;

    static {
        int power = 16;
        cache = new MutableIntObjectMap(power);
        new Object();
    }
}
