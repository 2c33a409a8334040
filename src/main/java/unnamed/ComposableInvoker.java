/*
 * Adapts one of two render calls to the two-argument callback g. The first constructor sets kind
 * 0, which passes the f62 and d31 with flag to Support.render. The second sets kind 1, which
 * passes flag, dy2 and hm3 to SupportSection.render. Both paths cast the first callback argument
 * to d80, pass jk1.I(bits | 1), ignore the second argument and return pw3.a.
 */
package unnamed;

public final class ComposableInvoker implements s31 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int bits;

    public ComposableInvoker(f62 first, d31 second, boolean flag, int bits) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.bits = bits;
    }

    public ComposableInvoker(boolean flag, dy2 first, hm3 second, int bits) {
        this.kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.bits = bits;
    }

    @Override
    public final Object g(Object arg1, Object arg2) {
        final int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        boolean flag = this.flag;
        int bits = this.bits;
        pw3 result = pw3.a;
        switch (kind) {
            case 0 -> {
                f62 modifier = (f62) first;
                d31 options = (d31) second;

                Support.render(modifier, options, flag, ((d80) arg1), jk1.I(bits | 1));

                return result;
            }
            // Any kind other than 0 takes this path; only the two constructors set kind, to 0 or
            // 1.
            default -> {
                SupportSection.render(
                        flag,
                        (dy2) first,
                        (hm3) second,
                        (d80) arg1,
                        jk1.I(bits | 1)
                );

                return result;
            }
        }
    }
}
