package unnamed;

/** Shape of the state ComposeLambda case 9 hands to SessionDialog (no job reaches it). */
public final class SessionState {
}
