/*
 * Element node that carries a mutable attached state and reports NodeKeys.DEFAULT as its kind.
 */
package unnamed;

public final class ChartNode extends ElementNode implements KeyedNode {

    public AttachedState state;

    @Override
    public Object getNodeKind() {
        return NodeKeys.DEFAULT;
    }
}
