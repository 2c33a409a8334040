/*
 * Generates a lazy sequence from a seed: each element is next applied to the previous one, and the
 * sequence ends at the first null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Static holder of kotlin.sequences.SequencesKt: generateSequence(seed, next).
 */
public final class SequenceBuilders {
    private SequenceBuilders() {
    }

    // generateSequence(seed, next)
    public static <T> Sequence<T> generate(T seed, Function1<? super T, ? extends T> next) {
        // A null seed gives an empty sequence; seed 1 with next x -> x < 3 ? x + 1 : null yields
        // 1, 2 and 3.
        return SequencesKt.generateSequence(seed, next);
    }
}
