/*
 * Declares the encryption contract: get an encrypt cipher, encrypt to a wrapper and save it under
 * a key. Later, load the wrapper, get a decrypt cipher from its IV, and decrypt with that cipher.
 */
package app.security.biometric

import javax.crypto.Cipher

interface CryptoManager {
    fun encrypt(
        plaintext: String,
        cipher: Cipher
    ): CipherTextWrapper
    fun getDecryptCipher(
        keyName: String,
        initializationVector: ByteArray,
        userAuthenticationRequired: Boolean
    ): Cipher?
    fun getEncryptCipher(
        keyName: String,
        userAuthenticationRequired: Boolean
    ): Cipher
    fun getCipherTextWrapper(key: String): CipherTextWrapper?
    fun decrypt(cipherText: ByteArray, cipher: Cipher): String
    fun saveCipherTextWrapper(cipherTextWrapper: CipherTextWrapper?, key: String)
}
