package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Keeps the database passphrase in the preferences "db_passphrase_store", encrypted with the AES
 * key "db_passphrase_key" of the Android keystore (AES-GCM, the IV stored before the ciphertext).
 */
class PassphraseStore(@JvmField val context: Context) {

    /**
     * The stored passphrase; one that can no longer be decrypted is dropped with its key. Without
     * one, the passphrase of the older encrypted preferences "db_encryption_prefs" is taken over,
     * or else a new one is made from 32 random bytes as 64 hex digits; either is then saved.
     */
    fun getOrCreatePassphrase(): String {
        val ciphertext = context.getSharedPreferences(PREFERENCES, 0).getString(CIPHERTEXT_KEY, null)
        if (ciphertext != null) {
            try {
                return decrypt(ciphertext)
            } catch (e: Exception) {
                try {
                    KeyStore.getInstance(KEYSTORE).apply { load(null) }.deleteEntry(KEY_ALIAS)
                } catch (e2: Exception) {
                }
                context.getSharedPreferences(PREFERENCES, 0).edit().remove(CIPHERTEXT_KEY).apply()
            }
        }
        var passphrase: String? = null
        if (File(File(context.applicationInfo.dataDir, "shared_prefs"), "db_encryption_prefs.xml").exists()) {
            passphrase = try {
                val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
                EncryptedSharedPreferences.create(context, "db_encryption_prefs", masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM).getString("db_passphrase", null)
            } catch (e: Exception) {
                null
            }
        }
        if (passphrase == null) {
            val randomBytes = ByteArray(32)
            SecureRandom().nextBytes(randomBytes)
            passphrase = randomBytes.joinToString("") { String.format("%02x", it) }
        }
        save(passphrase)
        return passphrase
    }

    fun save(passphrase: String) {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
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
        private const val IV_SIZE = 12

        @JvmStatic
        fun decrypt(ciphertext: String): String {
            val sealed = Base64.decode(ciphertext, Base64.NO_WRAP)
            val key = KeyStore.getInstance(KEYSTORE).apply { load(null) }.getKey(KEY_ALIAS, null) as SecretKey
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, sealed, 0, IV_SIZE))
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
