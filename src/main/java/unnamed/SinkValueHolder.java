package unnamed;

/**
 * Holds the value f that StateEmitCoroutine hands to its sink.
 */
public class SinkValueHolder {
    public Object f;
}
