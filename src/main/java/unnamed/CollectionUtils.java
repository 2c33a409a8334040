/*
 * A grab-bag of static entry points for Java callers: Kotlin list forwarders, three constants read
 * once at class load, and helpers for a walk over a modifier-node tree. addChildren and popOrNull
 * share a NodeStack: addChildren adds the chain head of every child layout node, and popOrNull
 * removes the entry at index size - 1. requireOwner reads through requireLayoutNode, so both need
 * a ModifierNode whose node has a layout node attached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/**
 * Static holder of kotlin.collections.CollectionsKt functions, with Compose and app members
 * (arrangements, the retry button label, compose-ui node helpers, Modifier.layoutId). Each member
 * hands over to the function named in its comment.
 */
public final class CollectionUtils {
    // Arrangement.Top
    public static final androidx.compose.foundation.layout.Arrangement.Vertical arrangementTop =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    // Arrangement.Center
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical centerArrangement =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();

    // The forecast error's retry button label
    public static final kotlin.jvm.functions.Function3 retryButtonContent = ForecastScreenParts.retryButtonContent;

    private CollectionUtils() {
    }

    // average of doubles
    public static double average(Iterable<Double> items) {
        // An empty Iterable gives NaN.
        return CollectionsKt.averageOfDouble(items);
    }

    // build(builder)
    public static <E> ListBuilder<E> buildList(List<E> builder) {
        return (ListBuilder<E>) CollectionsKt.build(builder);
    }

    // collectionSizeOrDefault
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    // drop(1)
    public static <T> List<T> dropFirst(Iterable<? extends T> items) {
        // An empty or one-item Iterable gives an empty list.
        return CollectionsKt.drop(items, 1);
    }

    // first
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    // firstOrNull
    public static <T> T firstOrNull(List<? extends T> list) {
        // Returns null both for an empty list and for a list whose first element is null.
        return CollectionsKt.firstOrNull(list);
    }

    // getOrNull
    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    // last
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    // listOf(vararg elements)
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    // createListBuilder()
    public static <E> ListBuilder<E> newListBuilder() {
        return (ListBuilder<E>) CollectionsKt.<E>createListBuilder();
    }

    // plus(elements); the result is always an ArrayList
    public static <T> ArrayList<T> plus(Collection<? extends T> items, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(items, elements);
    }

    // listOf(element)
    public static <T> List<T> singletonListOf(T element) {
        return CollectionsKt.listOf(element);
    }

    // sortedWith
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    // take
    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    // takeLast
    public static <T> List<T> takeLast(List<? extends T> list, int count) {
        // A count larger than the size returns the whole list; a negative count throws
        // IllegalArgumentException.
        return CollectionsKt.takeLast(list, count);
    }

    // toList
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    // compose-ui addLayoutNodeChildren: pushes the head of each child layout node's chain
    public static void addChildren(NodeStack stack, ModifierNode node) {
        // When layoutNode is null nothing is added, so the walk goes no further below this node.
        LayoutNodeWrapper layout = node.node.layoutNode;
        if (layout != null) {
            for (LayoutNodeWrapper child : layout.children) {
                // Adds one entry per child, in the order that layout.children yields them.
                stack.add(child.nodes.head);
            }
        }
    }

    // compose-runtime MutableVector pop, or null when there is none
    public static ModifierNode popOrNull(NodeStack stack) {
        // A null stack counts as empty, so a caller can loop until it gets null without checking
        // the stack first.
        if (stack == null || stack.size == 0) {
            return null;
        }
        // Takes the entry at the end of the stack. The cast needs every entry to be a
        // ModifierNode; anything else throws ClassCastException.
        return (ModifierNode) stack.removeAt(stack.size - 1);
    }

    // compose-ui requireOwner
    public static Object requireOwner(Object node) {
        // Throws NullPointerException when the node has no layout node, because owner is read
        // straight off the result.
        return requireLayoutNode(node).owner;
    }

    // compose-ui requireLayoutNode
    public static LayoutNodeWrapper requireLayoutNode(Object node) {
        // Anything that is not a ModifierNode throws ClassCastException. The result can be null,
        // so callers that may meet a detached node must check it, as addChildren does.
        return ((ModifierNode) node).node.layoutNode;
    }

    // compose-ui FocusTargetNode searchBeyondBounds: no beyond-bounds layout here, so no answer
    public static Object searchBeyondBounds(FocusNode node, int direction, kotlin.jvm.functions.Function1 block) {
        return null;
    }

    // Modifier.layoutId
    public static androidx.compose.ui.Modifier withTag(androidx.compose.ui.Modifier modifier, Object layoutId) {
        return androidx.compose.ui.layout.LayoutIdKt.layoutId(modifier, layoutId);
    }

    // listOf(element): a one-element list
    public static <T> List<T> toPlace(T element) {
        return CollectionsKt.listOf(element);
    }
}
