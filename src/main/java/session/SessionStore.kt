/*
 * Keeps the session, user profile, cookies, password hash and some flags in two SharedPreferences
 * stores, each created on first use. The secure store is an EncryptedSharedPreferences file keyed
 * by a Keystore master key. If that store cannot be built, it drops back to an unencrypted file
 * with a suffixed name. The plain store opens preferencesName without encryption. Profile and
 * session are held as Gson JSON and parsed on every read. Writing an empty string through
 * putSecureString or putPlainString removes the key. clearSession resets the user-bound entries in
 * both stores.
 */
package session

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Build.VERSION_CODES.M
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties.BLOCK_MODE_GCM
import android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import androidx.annotation.RequiresApi
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.model.Session
import app.model.UserAccount
import com.google.gson.Gson

class SessionStore(val context: Context, val preferencesName: String) {
    /**
     * The suffix keeps the fallback file apart from the file named preferencesName.
     */
    val fallbackPreferencesName = "${preferencesName}_NEW_SECURE_FALLBACK"

    private var securePreferences: SharedPreferences? = null

    private var plainPreferences: SharedPreferences? = null

    /**
     * Synchronized so that concurrent first calls build one instance. Once set, the encrypted or
     * fallback store is reused for this object's lifetime.
     */
    @Synchronized
    fun getSecurePreferences(): SharedPreferences {
        if (null == securePreferences) {
            try {
                // If createMasterKey returns null, the !! throws inside this try, so a missing key
                // also ends in the fallback store.
                securePreferences = EncryptedSharedPreferences.create(context, preferencesName, createMasterKey()!!,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            } catch (e: Exception) {
                AppLogger.logger.error(SessionStore::class.java.simpleName, "Using fallback for secure store", e)
                securePreferences = context.getSharedPreferences(fallbackPreferencesName, MODE_PRIVATE)
            }
        }
        return securePreferences!!
    }

    fun getPlainPreferences(): SharedPreferences {
        if (null == plainPreferences) {
            plainPreferences = context.getSharedPreferences(preferencesName, MODE_PRIVATE)
        }
        return plainPreferences!!
    }

    /**
     * Asks for a 256-bit GCM key with no padding under the library's default alias, for encrypt
     * and decrypt. Any failure is logged and yields null.
     */
    @RequiresApi(M)
    fun createMasterKey(): MasterKey? {
        return try {
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                    MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                    PURPOSE_ENCRYPT or PURPOSE_DECRYPT)
                    .setBlockModes(BLOCK_MODE_GCM)
                    .setEncryptionPaddings(ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            MasterKey.Builder(context).setKeyGenParameterSpec(keyGenParameterSpec).build()
        } catch (ex: Exception) {
            AppLogger.logger.error(SessionStore::class.java.simpleName,"Error on getting master key",ex)
            null
        }
    }

    fun clearSession() {
        // getPlainString defaults to "", so if the default status was never stored the elvis does
        // not fire. Writing "" then removes IS_DRAREZA_RENEWED; "false" is used only when the read
        // returns null.
        val defaultDrarezaStatus = getPlainString(DEFAULT_DRAREZA_STATUS)
        putPlainString(IS_DRAREZA_RENEWED, defaultDrarezaStatus ?: "false")
        putSecureString(REMEMBER_ME_COOKIE, "")
        putSecureString(USER_PROFILE, "")
        putSecureString(USER_DATA, "")
        // Stores a set holding one empty string rather than removing the cookies key.
        setCookies(setOf(""))
        // This removal goes through apply, so it is written asynchronously, unlike the
        // commit-based writes before it.
        setPasswordHash(null)
    }

    fun getUserProfile(): UserAccount? {
        val userProfileStr = getSecureStringOrEmpty(USER_PROFILE)

        return if (userProfileStr.isNullOrEmpty()) {
            null
        } else {
            // Malformed JSON makes Gson throw here, and nothing in this method catches it.
            Gson().fromJson(userProfileStr, UserAccount::class.java)
        }
    }

    fun getPlainString(key: String): String? {
        return getPlainPreferences().getString(key, "")
    }

    fun getUserData(): Session? {
        val userDataStr = getSecureStringOrEmpty(USER_DATA)
        return if (userDataStr.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(userDataStr, Session::class.java)
        }
    }

    /**
     * Returns defaultValue, empty unless given, when the key is absent.
     */
    fun getSecureStringOrEmpty(key: String, defaultValue: String = ""): String? {
        return getSecurePreferences().getString(key, defaultValue)
    }

    fun putSecureString(key: String, value: String): Boolean {
        val editor = getSecurePreferences().edit()
        // Commits synchronously and returns whether the write reached storage. An empty value
        // removes the key instead of storing it.
        return editor.run { if (value.isEmpty()) remove(key) else putString(key, value) }.commit()
    }

    fun putPlainString(key: String, value: String): Boolean {
        val editor = getPlainPreferences().edit()
        return editor.run { if (value.isEmpty()) remove(key) else putString(key, value) }.commit()
    }

    fun setPasswordHash(hash: String?) {
        getSecurePreferences().edit().run {
            if (hash != null) {
                putString(USER_PWD_HASH, hash).apply()
            } else {
                remove(USER_PWD_HASH).apply()
            }
        }
    }

    fun setCookies(cookies: Set<String>):Boolean {
        try {
            return  getSecurePreferences().edit().putStringSet(COOKIES, cookies).commit()
        } catch (ex: Exception) {
            // The message object is passed as a function, so its text is built only if the error
            // is actually logged.
            AppLogger.logger.error(ex, StoreCookieFailureMessage)
            // Failures are reported as false rather than thrown to the caller.
            return false
        }
    }

    /** The secure store, where the cookies live. */
    fun preferences(): SharedPreferences = getSecurePreferences()

    fun saveCookies(cookies: Set<String>): Boolean = setCookies(cookies)

    /** The signed-in user (USER_DATA), under the names its readers use. */
    val userData: Session? @JvmName("userDataProperty") get() = getUserData()
    /**
     * Each of these readers parses USER_DATA afresh, so every access returns a new object.
     */
    val session: Session? get() = getUserData()
    fun getUser(): Session? = getUserData()

    fun getAccount(): UserAccount? = getUserProfile()
    fun getUserProfileOrNull(): UserAccount? = getUserProfile()

    /** The plain store read as nullable: null when the key was never written (or was cleared). */
    fun getString(key: String): String? = getPlainPreferences().getString(key, null)
    /**
     * Unlike getPlainString, these plain-store reads give null rather than "" for a missing key.
     */
    fun getValue(key: String): String? = getString(key)
    fun putString(key: String, value: String): Boolean = putPlainString(key, value)

    object StoreCookieFailureMessage : () -> Any {
        override fun invoke(): Any {
            return "Failed to store cookie. "
        }
    }

    /**
     * Within this class, each key is read and written through only one of the two stores.
     */
    companion object {
        private const val DEFAULT_DRAREZA_STATUS = "SessionStore.DEFAULT_DRAREZA_STATUS"
        private const val IS_DRAREZA_RENEWED = "SessionStore.IS_DRAREZA_RENEWED"
        private const val REMEMBER_ME_COOKIE = "SessionStore.REMEMBER_ME_COOKIE"
        private const val USER_PROFILE = "SessionStore.USER_PROFILE"
        private const val USER_DATA = "SessionStore.USER_DATA"
        private const val USER_PWD_HASH = "SessionStore.USER_PWD_HASH"
        private const val COOKIES = "SessionStore.COOKIES"
    }

}
