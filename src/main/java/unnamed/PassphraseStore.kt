/*
 * save encrypts a passphrase and writes it to the preferences. decrypt takes that stored Base64
 * string from its caller and returns the passphrase. secretKey creates the keystore key on the
 * first save and reuses it after that, so decrypt needs a save to have run first.
 */
package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Keeps the database passphrase in the preferences "db_passphrase_store", encrypted with the AES
 * key "db_passphrase_key" of the Android keystore (AES-GCM, the IV stored before the ciphertext).
 */
class PassphraseStore(@JvmField val context: Context) {

    fun save(passphrase: String) {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // Initialising for encryption without parameters lets the cipher pick a fresh IV, which is
        // then read back from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        // The stored layout is the IV followed by the ciphertext with its 16-byte tag. A 32-byte
        // passphrase makes 12 + 32 + 16 = 60 bytes, which is 80 Base64 characters.
        val sealed = cipher.iv + cipher.doFinal(passphrase.toByteArray(Charsets.UTF_8))
        context.getSharedPreferences(PREFERENCES, 0).edit()
            .putString(CIPHERTEXT_KEY, Base64.encodeToString(sealed, Base64.NO_WRAP)).apply()
    }

    companion object {
        private const val KEYSTORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "db_passphrase_key"
        private const val PREFERENCES = "db_passphrase_store"
        private const val CIPHERTEXT_KEY = "passphrase_ciphertext"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * decrypt takes the first 12 bytes as the IV, the length that GCM picks by default.
         */
        private const val IV_SIZE = 12

        @JvmStatic
        fun decrypt(ciphertext: String): String {
            val sealed = Base64.decode(ciphertext, Base64.NO_WRAP)
            // load(null) has to run before the Android keystore can be read.
            val key = KeyStore.getInstance(KEYSTORE).apply { load(null) }.getKey(KEY_ALIAS, null) as SecretKey
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, sealed, 0, IV_SIZE))
            // doFinal checks the tag, so altered bytes or a different key make it throw instead of
            // returning text.
            return String(cipher.doFinal(sealed, IV_SIZE, sealed.size - IV_SIZE), Charsets.UTF_8)
        }

        private fun secretKey(): SecretKey {
            val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
            (keyStore.getKey(KEY_ALIAS, null) as SecretKey?)?.let { return it }
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE)
            generator.init(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            )
            return generator.generateKey()
        }
    }
}
