/*
 * BaseSpec subclass with two shared instances, defaultSpec and fallbackSpec, both built with the
 * same length argument 13.
 */
package unnamed;

public final class FixedSizeSpec extends BaseSpec {
    public static final FixedSizeSpec defaultSpec = new FixedSizeSpec(13);
    public static final FixedSizeSpec fallbackSpec = new FixedSizeSpec(13);

    public FixedSizeSpec(int paramLength) {
        super(paramLength);
    }
}
