package unnamed;

public abstract class ObjectCacheHolder {
    public static final ObjectCache cache;

    static {
        int power = 16;
        // Created once when the class loads; every caller shares this one cache.
        cache = new ObjectCache(power);
        new EmptyMarker();
    }
}
