/*
 * Immutable group of a State, a Config and an int position, with identity equality.
 */
package unnamed;

public final class Triple {
    public final State state;
    public final Config config;
    public final int position;

    public Triple(State state, Config config, int position) {
        this.state = state;
        this.config = config;
        this.position = position;
    }
}
