/*
 * Filled once during class initialisation; the array is public, so any write to it changes every
 * later lookup.
 */
package unnamed;

// Maps SecureFlagPolicy ordinals to switch case indices.
public abstract class SecureModeSwitch {
    public static final int[] $SwitchMap$unnamed$SecureFlagPolicy;

    static {
        // Sized to the enum's count; a constant absent at run time is skipped by its
        // NoSuchFieldError catch, and its slot stays 0.
        int[] mapping = new int[SecureFlagPolicy.values().length];
        try {
            mapping[SecureFlagPolicy.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecureFlagPolicy.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecureFlagPolicy.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SecureFlagPolicy = mapping;
    }
}
