/*
 * Fetches the holder's generated component and casts it to the entry-point type; a holder or
 * component of the wrong type throws ClassCastException.
 */
package unnamed;

/** The component of a holder, seen as one of its entry points. */
public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static <T> T get(Class<T> entryPoint, Object holder) {
        return entryPoint.cast(((ComponentManagerHolder) holder).generatedComponent());
    }
}
