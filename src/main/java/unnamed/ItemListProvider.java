/*
 * Extends g32 with one method that turns an s31 block and a key into a List.
 */
package unnamed;

import java.util.List;

public interface ItemListProvider extends g32 {
    List createItems(s31 block, Object key);
}
