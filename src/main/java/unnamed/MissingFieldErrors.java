/*
 * Forwards to the serialization plugin's helper, which throws a MissingFieldException naming each
 * field whose bit is set in goldenMask but not in seen.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Static holder of kotlinx.serialization's throwMissingFieldException (plugin-generated constructors).
 */
public final class MissingFieldErrors {
    private MissingFieldErrors() {
    }

    // kotlinx.serialization.internal.throwMissingFieldException
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
