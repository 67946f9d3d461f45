/*
 * Implements CryptoManager with AES-GCM keys kept in the Android keystore, and stores cipher-text
 * wrappers as JSON in the session store. getEncryptCipher and getDecryptCipher fetch or create the
 * named key and delete it when initialisation fails. encrypt and decrypt then run doFinal on such
 * a cipher. The IV produced at encryption travels in the wrapper and must be passed back to
 * getDecryptCipher.
 */
package app.security.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import com.google.gson.Gson
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import session.SessionStore

class KeystoreCryptoManager(private val storage: SessionStore): CryptoManager {
    private val keySize = 256
    private val keyStoreProvider = "AndroidKeyStore"
    private val blockMode = "GCM"
    private val padding = "NoPadding"
    private val algorithm = "AES"

    override fun encrypt(plaintext: String, cipher: Cipher): CipherTextWrapper {
        // The bytes are UTF-8, matching the decoding in decrypt. cipher.iv holds the IV the
        // provider chose when the cipher was initialised.
        val cipherText = cipher.doFinal(plaintext.toByteArray(charset("UTF-8")))
        return CipherTextWrapper(cipherText, cipher.iv)
    }

    override fun getDecryptCipher(
        keyName: String,
        initializationVector: ByteArray,
        userAuthenticationRequired: Boolean
    ): Cipher? {
        val cipher = createCipher()

        try {
            val decryptKey = getOrCreateKey(keyName, userAuthenticationRequired)

            // The GCM tag length is keySize / 2 = 128 bits, and the IV must be the one stored in
            // the wrapper by encrypt.
            cipher.init(
                Cipher.DECRYPT_MODE,
                decryptKey,
                GCMParameterSpec(keySize / 2, initializationVector)
            )
        } catch (e: Exception) {
            // Any failure, including getting or creating the key, deletes the key, so the next
            // call creates a new one and data encrypted under the old key can no longer be
            // decrypted.
            deleteKey(keyName)

            Log.e("YES", "help", e)

            return null
        }

        return cipher
    }

    override fun getEncryptCipher(
        keyName: String,
        userAuthenticationRequired: Boolean
    ): Cipher {
        val cipher = createCipher()

        try {
            val key = getOrCreateKey(keyName, userAuthenticationRequired)

            try {
                // No parameter spec is passed, so the provider generates a new random IV on each
                // init.
                cipher.init(Cipher.ENCRYPT_MODE, key)
            } catch (e: Exception) {
                Log.e("CM", "enc", e)

                deleteKey(keyName)

                throw e
            }
        } catch (e: Exception) {
            Log.e("CM", "enc", e)

            deleteKey(keyName)

            throw e
        }

        return cipher
    }

    override fun getCipherTextWrapper(key: String): CipherTextWrapper? {
        val cipherTextWrapperJson = storage.getSecureStringOrEmpty(key)
        return Gson().fromJson(cipherTextWrapperJson, CipherTextWrapper::class.java)
    }

    override fun decrypt(cipherText: ByteArray, cipher: Cipher): String {
        val plaintext = try {
            cipher.doFinal(cipherText)
        } catch (e: Exception) {
            // Any doFinal failure, such as a GCM tag mismatch, yields an empty string instead of
            // an exception.
            byteArrayOf()
        }

        return String(plaintext, charset("UTF-8"))
    }

    override fun saveCipherTextWrapper(cipherTextWrapper: CipherTextWrapper?, key: String) {
        // A null wrapper is stored as an empty string.
        val cipherTextWrapperJson = cipherTextWrapper?.let { Gson().toJson(it) } ?: ""

        storage.putSecureString(key, cipherTextWrapperJson)
    }

    fun deleteKey(keyId: String): Boolean {
        try {
            val keyStore = KeyStore.getInstance(keyStoreProvider)
            keyStore.load(null)
            keyStore.deleteEntry(keyId)
        } catch (e: Exception) {
            e.printStackTrace()

            return false
        }

        return true
    }

    private fun createCipher(): Cipher {
        return Cipher.getInstance("$algorithm/$blockMode/$padding")
    }

    private fun getOrCreateKey(keyName: String, userAuthenticationRequired: Boolean): SecretKey {
        val keyStore = KeyStore.getInstance(keyStoreProvider)
        keyStore.load(null)
        // An existing key is returned as is, so userAuthenticationRequired only takes effect when
        // the key is first created.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        val paramsBuilder = KeyGenParameterSpec.Builder(keyName, purposes).apply {
            // Both branches set the same block mode, padding and key size; they differ only in the
            // authentication setting.
            if (userAuthenticationRequired) {
                setBlockModes(blockMode)
                setEncryptionPaddings(padding)
                setKeySize(keySize)
                setUserAuthenticationRequired(true)
            } else {
                setBlockModes(blockMode)
                setEncryptionPaddings(padding)
                setKeySize(keySize)
                setUserAuthenticationValidityDurationSeconds(10)
            }
        }

        val keyGenParams = paramsBuilder.build()

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreProvider)
        keyGenerator.init(keyGenParams)

        return keyGenerator.generateKey()
    }
}
