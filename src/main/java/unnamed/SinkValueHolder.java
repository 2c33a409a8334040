/*
 * A single mutable slot, null until assigned, with no locking around it.
 */
package unnamed;

/**
 * Holds the value that StateEmitCoroutine hands to its sink.
 */
public class SinkValueHolder {
    public Object value;
}
