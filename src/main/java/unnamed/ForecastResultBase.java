/*
 * Base class holding a result's items. The list is kept by reference, not copied, so later changes
 * to it show through here.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A search result: its items, of which the placed ones are shown.
 */
public abstract class ForecastResultBase {
    public final ArrayList items;

    protected ForecastResultBase(ArrayList items) {
        this.items = items;
    }
}
