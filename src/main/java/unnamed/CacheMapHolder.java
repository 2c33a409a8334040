/*
 * Holds one insertion-ordered map, created empty with each instance and open to direct access.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheMapHolder extends StateHolderBase {
    public final LinkedHashMap cache = new LinkedHashMap();
}
