/*
 * Value object for a window's flag bits plus whether its security setting is inherited. The option
 * constructors compute the bits in computeFlags and pass them to the two-argument constructor,
 * with inheritSecurity true only for SecureMode.Inherit. That constructor sets the remaining
 * booleans itself, and equals compares all five fields.
 */
package unnamed;

public final class WindowFlags {
    public final int flags;
    public final boolean inheritSecurity;
    public final boolean allowOverlap;
    public final boolean focusable;
    public final boolean touchable;

    public WindowFlags(boolean focusable, SecureMode secureMode, boolean allowOverlap) {
        this(computeFlags(focusable, secureMode, allowOverlap),
                secureMode == SecureMode.Inherit);
    }

    private static int computeFlags(boolean focusable, SecureMode secureMode, boolean allowOverlap) {
        // read only for its side effect of loading the global configuration
        Metadata metadata = GlobalConfig.metadata;
        int flags;
        // Every result has 0x00040000. A non-focusable window also gets 0x00000008, SecureOn adds
        // 0x00002000, and disallowing overlap adds 0x00000200. For example, not focusable with
        // SecureOn and no overlap gives 0x00042208, while focusable with Inherit and overlap
        // allowed gives 0x00040000.
        if (!focusable) {
            flags = 0x00040000 | 0x00000008;
        } else {
            flags = 0x00040000;
        }
        if (secureMode == SecureMode.SecureOn) {
            flags |= 0x00002000;
        }
        if (!allowOverlap) {
            flags |= 0x00000200;
        }
        return flags;
    }

    // bit 0 of the mask replaces focusable with its default value
    public WindowFlags(boolean focusable, int mask) {
        // The other options are fixed to SecureMode.Inherit with overlap allowed, so the flags
        // come out as 0x00040000, or as 0x00040008 when mask bit 0 is set or focusable is false.
        this((mask & 1) != 0 ? false : focusable, SecureMode.Inherit, true);
    }

    public WindowFlags(int flags, boolean inheritSecurity) {
        this.flags = flags;
        this.inheritSecurity = inheritSecurity;
        this.allowOverlap = true;
        this.focusable = true;
        this.touchable = true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowFlags)) {
            return false;
        }
        WindowFlags windowFlags = (WindowFlags) obj;
        return this.flags == windowFlags.flags && this.inheritSecurity == windowFlags.inheritSecurity
                && this.allowOverlap == windowFlags.allowOverlap && this.focusable == windowFlags.focusable
                && this.touchable == windowFlags.touchable;
    }

    public final int hashCode() {
        int hash = HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineBoolean(
                HashUtils.combineBoolean(this.flags * 31, 31, this.inheritSecurity), 31, this.allowOverlap),
                31, this.focusable), 31, this.touchable);
        // Boolean.hashCode(false) is the constant 1237, added after the five fields are folded
        // with multiplier 31.
        return Boolean.hashCode(false) + hash;
    }
}
