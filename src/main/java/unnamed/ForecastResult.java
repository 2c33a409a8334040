/*
 * Pairs a result's item list with the path session that orders it. Both are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A search result with the path session that orders its items.
 */
public final class ForecastResult extends ForecastResultBase {
    public final PathSession pathSession;

    public ForecastResult(ArrayList items, PathSession pathSession) {
        super(items);
        this.pathSession = pathSession;
    }
}
