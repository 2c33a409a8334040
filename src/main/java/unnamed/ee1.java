package unnamed;

/**
 * Holds the value f that StateEmitCoroutine hands to its sink.
 */
public class ee1 {
    public Object f;
}
