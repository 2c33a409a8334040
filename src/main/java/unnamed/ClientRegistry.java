/*
 * Exposes a shared static holder built from DefaultFactories.CLIENT.
 */
package unnamed;

public abstract class ClientRegistry {
    public static final LocalValueHolder defaultClient = new LocalValueHolder(DefaultFactories.CLIENT);
}
