/*
 * Wraps each event from c and d in an xp before passing it on; a and b pass through unchanged. The
 * constructor copies the scope into a and the delegate's b into b.
 */
package unnamed;

// Forwards every callback to a delegate, wrapping each event in an xp.
public final class ForwardingSubscriber extends cc2 {
    public final vf2 delegate;

    public boolean enabled;

    public ForwardingSubscriber(vf2 delegate, wf2 scope) {
        super();
        this.a = scope;
        this.b = delegate.b;
        this.delegate = delegate;
        enabled = true;
    }

    @Override
    public final void c(ac2 event) {
        xp wrapped = new xp(event);

        delegate.c(wrapped);
    }

    @Override
    public final void d(ac2 event) {
        xp wrapped = new xp(event);

        delegate.d(wrapped);
    }

    @Override
    public final void b() {
        delegate.b();
    }

    @Override
    public final void a() {
        delegate.a();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;

        // f receives true only when this subscriber is enabled and the delegate's b is also true.
        f(enabled && delegate.b);
    }
}
