/*
 * Static map helpers that pick the map form by entry count. mapFromPairs and both toMap overloads
 * return EmptyMapping.INSTANCE for no entries, Collections.singletonMap for one entry, and an
 * insertion-ordered LinkedHashMap for more. mapOf skips the singleton case, and mapCapacity sizes
 * every LinkedHashMap these helpers build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils extends CollectionHelpers {
    /**
     * A stored null is returned as a normal value; containsKey is checked only after a null get,
     * and NoSuchElementException is thrown only when the key is truly absent.
     */
    public static Object getOrFail(Object obj, Map map) {
        map.getClass();
        Object obj2 = map.get(obj);
        if (obj2 != null || map.containsKey(obj)) {
            return obj2;
        }
        throw new NoSuchElementException("Key " + obj + " is missing in the map.");
    }

    /**
     * Picks an initial capacity that holds the count under a 0.75 load factor: 10 gives
     * (int)(13.33 + 1) = 14. Counts below 3 get one added, negative counts are returned unchanged,
     * and counts of 2^30 or more give Integer.MAX_VALUE.
     */
    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(FloatPair... floatPairArr) {
        // An empty argument list returns the shared empty mapping. With duplicate keys, later
        // pairs overwrite the value but keep the key's first insertion position.
        if (floatPairArr.length <= 0) {
            return EmptyMapping.INSTANCE;
        }
        Map linkedHashMap = new LinkedHashMap(mapCapacity(floatPairArr.length));
        int i = 0;
        int length = floatPairArr.length;
        while (i < length) {
            FloatPair floatPair = floatPairArr[i];
            i++;
            linkedHashMap.put(floatPair.first, floatPair.second);
        }
        return linkedHashMap;
    }

    public static Map mapFromPairs(ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            int i = 0;
            if (size != 1) {
                Map linkedHashMap = new LinkedHashMap(mapCapacity(arrayList.size()));
                int size2 = arrayList.size();
                while (i < size2) {
                    Object obj = arrayList.get(i);
                    i++;
                    FloatPair floatPair = (FloatPair) obj;
                    linkedHashMap.put(floatPair.first, floatPair.second);
                }
                return linkedHashMap;
            }
            // A single pair becomes an immutable singleton map; getClass() throws if that pair is
            // null.
            FloatPair floatPair2 = (FloatPair) arrayList.get(0);
            floatPair2.getClass();
            Map singletonMap = Collections.singletonMap(floatPair2.first, floatPair2.second);
            singletonMap.getClass();
            return singletonMap;
        }
        return EmptyMapping.INSTANCE;
    }

    public static Map toMap(Map map) {
        map.getClass();
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                // The copy keeps the source map's iteration order.
                return new LinkedHashMap(map);
            }
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            singletonMap.getClass();
            return singletonMap;
        }
        return EmptyMapping.INSTANCE;
    }

    // OpenMeteoPressureMapper's level maps: a list of ValuePairs, as mapFromPairs reads it.
    public static Map toMap(ArrayList pairs) {
        // Delegating keeps the same empty, singleton and LinkedHashMap shapes for any pair count.
        return mapFromPairs(pairs);
    }

    /**
     * The protected constructor passes 0 to CollectionHelpers.
     */
    protected MapUtils() {
        super(0);
    }
}
