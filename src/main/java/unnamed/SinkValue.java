package unnamed;

/**
 * The value type that StateEmitCoroutine passes from its source to its sink.
 */
public interface SinkValue {
}
