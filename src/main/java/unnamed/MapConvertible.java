/*
 * toMap returns Object, so callers must check whether they got a map or a list.
 */
package unnamed;

/**
 * An expression value that converts to a plain map or list (ValueExpression).
 */
public interface MapConvertible {
    Object toMap();
}
