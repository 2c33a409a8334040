/*
 * Walks an ItemMap's slots by index and yields, depending on kind, an ItemEntry (kind 0), the key
 * (kind 1) or the value (any other kind). The constructor snapshots the owner's modCount and calls
 * advance. Each next first runs checkModCount against that snapshot, then returns the slot at
 * index, records it in last and advances again. Past the owner's size it calls Fallback.fail and,
 * if that returns, yields null.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMutableIterator;

public final class CollectionIterator extends BaseIterator implements Iterator, KMutableIterator {
   /**
    * Fixed at construction; chooses which of the three element forms next returns.
    */
   public final int kind;

   public CollectionIterator(ItemMap owner, int kind) {
      super(0);
      this.kind = kind;
      // Throws NullPointerException for a null owner before any state is stored.
      owner.getClass();
      this.owner = owner;
      // -1 means no element has been returned yet; next sets it to the index it just returned.
      this.last = -1;
      this.modCount = owner.modCount;
      this.advance();
   }

   @Override
   public final Object next() {
      int kind = this.kind;
      Object result = null;
      switch (kind) {
         case 0: {
            this.checkModCount();
            int index = this.index;
            ItemMap owner = (ItemMap)this.owner;
            if (index < owner.size) {
               this.index = index + 1;
               this.last = index;
               // The entry gets the owner and the index rather than the key and value themselves.
               result = new ItemEntry(owner, index);
               this.advance();
            } else {
               Fallback.fail();
            }

            return result;
         }
         case 1: {
            this.checkModCount();
            int index = this.index;
            ItemMap owner = (ItemMap)this.owner;
            if (index < owner.size) {
               this.index = index + 1;
               this.last = index;
               result = owner.keys[index];
               this.advance();
            } else {
               Fallback.fail();
            }

            return result;
         }
         default: {
            this.checkModCount();
            int index = this.index;
            ItemMap owner = (ItemMap)this.owner;
            if (index < owner.size) {
               this.index = index + 1;
               this.last = index;
               Object[] values = owner.values;
               // Fails with NullPointerException if the owner has no values array, before it is
               // indexed.
               values.getClass();
               result = values[this.last];
               this.advance();
            } else {
               Fallback.fail();
            }

            return result;
         }
      }
   }
}
