/*
 * Implements the ChaCha20 block permutation on a 16-word int state. quarterRound mixes four words
 * in place with add, xor and rotate steps, and doubleRounds drives it through twenty rounds.
 * toLittleEndianInts turns byte input into the int words the state uses.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class ChaCha20 {

    // ChaCha constant words
    public static final int[] SIGMA = toLittleEndianInts(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    /**
     * Mixes words i, j, k and m of state in place. Each rotation is an unsigned right shift OR-ed
     * with a left shift, and int addition wraps modulo 2^32.
     */
    public static void quarterRound(int i, int j, int k, int m, int[] state) {
        int tempI;

        state[i] = state[i] + state[j];
        int tempM = (state[i] ^ state[m]);

        // rotate left by 16
        state[m] = (tempM >>> 16) | (tempM << 16);

        state[k] = state[k] + state[m];
        int tempJA = (state[j] ^ state[k]);

        // Together with the left shift by 12 below, the 20-bit unsigned shift completes a 32-bit
        // rotation, so no bits are lost.
        tempI = tempJA >>> 20;

        // rotate left by 12
        state[j] = tempI | (tempJA << 12);

        state[i] = state[i] + state[j];
        int tempMB = (state[m] ^ state[i]);

        tempM = tempMB >>> 24;

        // rotate left by 8
        state[m] = tempM | (tempMB << 8);

        state[k] = state[k] + state[m];
        int tempK = (state[j] ^ state[k]);

        int something = tempK >>> 25;

        // rotate left by 7
        tempK = something | (tempK << 7);

        state[j] = tempK;
    }

    public static void doubleRounds(int[] state) {
        // Ten iterations of four column rounds followed by four diagonal rounds give twenty
        // rounds. The state is overwritten and the input words are not added back.
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, state);
            quarterRound(1, 5, 9, 13, state);
            quarterRound(2, 6, 10, 14, state);
            quarterRound(3, 7, 11, 15, state);
            quarterRound(0, 5, 10, 15, state);
            quarterRound(1, 6, 11, 12, state);
            quarterRound(2, 7, 8, 13, state);
            quarterRound(3, 4, 9, 14, state);
        }
    }

    /**
     * Reads the bytes four at a time as little-endian ints. A 16-byte array yields 4 words, and
     * any trailing bytes beyond a multiple of four are dropped.
     */
    public static int[] toLittleEndianInts(byte[] bys) {
        IntBuffer buff;

        buff = ByteBuffer.wrap(bys).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] array = new int[buff.remaining()];


        buff.get(array);

        return array;
    }
}
