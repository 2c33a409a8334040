/*
 * Callback that decides whether two items are the same and receives change records.
 */
package unnamed;

public interface ItemCallback {

    boolean areItemsSame(Object  oldItem, Object  newItem);

     void onChanged(ChangeRecord change);
}
