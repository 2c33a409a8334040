package unnamed;

/** The state ComposeLambda case 9 hands to SessionDialog. */
public final class SessionState {
}
