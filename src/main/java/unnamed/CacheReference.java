/*
 * Final WeakReference subclass, so its referent can be cleared once nothing else holds it
 * strongly.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class CacheReference extends WeakReference {
    public CacheReference(Object obj) {
        super(obj);
    }
}
