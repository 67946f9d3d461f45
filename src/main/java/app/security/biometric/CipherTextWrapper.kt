/*
 * Holds an encrypted payload together with the IV needed to decrypt it; equality, hashing and
 * printing use the arrays' contents rather than their identity.
 */
package app.security.biometric

import java.util.Arrays

class CipherTextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CipherTextWrapper) return false

        // Arrays are compared by content
        if (!Arrays.equals(ciphertext, other.ciphertext)) return false
        if (!Arrays.equals(initializationVector, other.initializationVector)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ciphertext.contentHashCode()
        // A null IV contributes 0, so two wrappers with equal ciphertext and both IVs null hash
        // alike, which matches equals.
        result = 31 * result + (initializationVector?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CipherTextWrapper(ciphertext=${Arrays.toString(ciphertext)}, " +
            "initializationVector=${Arrays.toString(initializationVector)})"
    }
}
