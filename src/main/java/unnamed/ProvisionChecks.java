/*
 * Hands back a provided instance unchanged once Dagger has checked that it is non-null, so a null
 * from a provider fails at once, at the point where it is provided.
 */
package unnamed;

import dagger.internal.Preconditions;

/** Static holder of Dagger's provision check: a @Provides method may not return null. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    public static <T> T checkProvided(T instance) {
        return Preconditions.checkNotNullFromProvides(instance);
    }
}
