/*
 * A one-method interface that returns a scope's component as Object, so callers must cast it to
 * the type they expect.
 */
package unnamed;

/** Something that holds the object-graph component of its scope. */
public interface ComponentManagerHolder {
    Object generatedComponent();
}
