/*
 * A two-argument callback that holds five values captured at construction. When called with a d80
 * and an Integer, it first asks the d80's P. If P allows it, it calls qg1.e with
 * t80.s.a(localValue) and a pu3.K result over an sg of the other four values; otherwise it calls
 * S. Either way it returns pw3.a.
 */
package unnamed;

public final class ContentLambda2 implements s31 {
    public final t04 localValue;
    public final long color;
    public final boolean enabled;
    public final f62 modifier;
    public final ef2 state;

    public ContentLambda2(t04 localValue, long color, boolean enabled, f62 modifier, ef2 state) {
        this.localValue = localValue;
        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        d80 composer = (d80) obj;
        int intValue = (Integer) obj2;
        // P receives bit 0 of the int and whether its two low bits differ from 2. For example, 3
        // gives 1 and true.
        if (composer.P(intValue & 1, (intValue & 3) != 2)) {
            qg1.e(t80.s.a(this.localValue), pu3.K(1260045569, new sg(this.color, this.enabled, this.modifier, this.state), composer), composer, 56);
        } else {
            composer.S();
        }
        return pw3.a;
    }
}
