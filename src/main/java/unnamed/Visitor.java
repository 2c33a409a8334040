/*
 * Implementations receive each BooleanLiteral node of the tree through visit.
 */
package unnamed;

/**
 * Visits the nodes of an expression tree.
 */
public interface Visitor {
    void visit(BooleanLiteral literal);
}
