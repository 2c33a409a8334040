/*
 * MAC primitive built on a CipherOperation. computeMac runs the cipher with the fixed tag size
 * over the data. verifyMac recomputes the tag from the data and compares it with the one given,
 * raising on mismatch.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class TagVerifier implements MacPrimitive {
    public final CipherOperation cipher;
    public final int tagSize;

    public TagVerifier(CipherOperation cipher, int size) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        this.cipher = cipher;
        this.tagSize = size;
        // Sizes below 10 bytes are rejected before the cipher is used. One run on empty input then
        // makes any key or parameter failure surface in the constructor instead of on first use.
        if (size < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        cipher.doCipher(size, new byte[0]);
    }

    @Override
    public final void verifyMac(byte[] tag, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // MessageDigest.isEqual returns false when the lengths differ. For equal lengths it does
        // not stop at the first differing byte.
        if (!MessageDigest.isEqual(computeMac(data), tag)) {
            SecurityFailures.raise("invalid MAC");
        }
    }

    @Override
    public final byte[] computeMac(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return this.cipher.doCipher(this.tagSize, data);
    }
}
