/*
 * Keeps disposables in insertion order; clearAll disposes each in that order, then empties the
 * map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class DisposableRegistry {
    public final LinkedHashMap entries;

    public DisposableRegistry() {
        this.entries = new LinkedHashMap();
    }

    public final void clearAll() {
        Iterator iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            ((Disposable)iterator.next()).dispose();
        }
        // If a dispose call throws, this is skipped and the entries remain.
        this.entries.clear();
    }
}
