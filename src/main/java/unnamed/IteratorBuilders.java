package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;
import kotlin.sequences.SequencesKt;

/**
 * R8 holder of kotlin.sequences.SequencesKt: iterator { }, the iterator that runs a suspending
 * block yielding its elements.
 */
public final class IteratorBuilders {
    private IteratorBuilders() {
    }

    // iterator(block)
    public static <T> Iterator<T> iterator(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return SequencesKt.iterator(block);
    }
}
