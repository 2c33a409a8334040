/*
 * Lazily yields each occupied element of a ScatterSet by reading its control words directly. Words
 * that fail the mask test are skipped. Before each element is yielded, its slot index is recorded
 * in indexTracker so the consumer can locate it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ScatterSet's metadata/elements are @PublishedApi internal

package unnamed

import androidx.collection.ScatterSet

class SuspendForEachMapEntry(
    private val sourceMap: ScatterSet<Any?>,
    private val indexTracker: IndexTracker
) {
    suspend fun SequenceScope<Any?>.invoke() {
        val controlWords: LongArray = sourceMap.metadata
        // Metadata with fewer than two words gives a negative index, so the sequence ends empty.
        val lastWordIndex = controlWords.size - 2
        if (lastWordIndex < 0) {
            return
        }
        var wordIndex = 0
        while (true) {
            val word = controlWords[wordIndex]
            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                // The last word holds 7 usable slots, every other word 8
                val bitsInWord = 8 - ((wordIndex - lastWordIndex).inv() ushr 31)
                for (bit in 0 until bitsInWord) {
                    // Only slots whose control byte is below 128 are treated as holding an
                    // element.
                    if ((word shr (bit shl 3) and 0xFFL) < 128L) {
                        val slotIndex = (wordIndex shl 3) + bit
                        indexTracker.index = slotIndex
                        yield(sourceMap.elements[slotIndex])
                    }
                }
                // A scan of 7 slots means the last word was reached, so the loop ends.
                if (bitsInWord != 8) {
                    break
                }
            }
            if (wordIndex == lastWordIndex) {
                break
            }
            wordIndex++
        }
    }
}
