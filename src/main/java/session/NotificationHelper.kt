/*
 * Gathers app helpers: notification channels and notifications, date-and-time text, opening a PDF,
 * SHA-256 hashing, XOR of bytes, the device name, and checks for phone numbers, emails and
 * passwords. On Android O and later, createNotificationChannel has to run before
 * buildNotification's notifications can show. buildNotification chooses one of the three channel
 * ids created there, from its sound and vibrate flags. The other helpers don't depend on one
 * another.
 */
package session

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.core.app.NotificationCompat
import com.jalletia.resi_common.ui.base.BaseActivity
import common.R
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlin.experimental.xor

object NotificationHelper {
    /** Kotlin callers reach the helper as NotificationHelper.instance too. */
    val instance: NotificationHelper get() = this

    /**
     * The three channels buildNotification posts to: <package> (sound and vibration),
     * <package>.MEDIUM_IMPORTANCE (sound) and <package>.LOW_IMPORTANCE (silent).
     */
    fun createNotificationChannel(context: Context) {
        // Notification channels exist only from API 26. Below that, the defaults and priority set
        // in buildNotification decide how a notification alerts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java)
        val name = context.getString(R.string.app_name)
        // Running this again does no harm: an existing channel keeps its importance and sound, and
        // only its name can change. All three channels share the app name as their visible name.
        manager.createNotificationChannel(NotificationChannel(context.packageName, name, NotificationManager.IMPORTANCE_HIGH))
        manager.createNotificationChannel(NotificationChannel("${context.packageName}.MEDIUM_IMPORTANCE", name,
            NotificationManager.IMPORTANCE_DEFAULT))
        // setSound(null, null) makes this channel silent. buildNotification uses it whenever sound
        // is off.
        manager.createNotificationChannel(NotificationChannel("${context.packageName}.LOW_IMPORTANCE", name,
            NotificationManager.IMPORTANCE_LOW).apply { setSound(null, null) })
    }

    private val daysMap = hashMapOf(
        Calendar.MONDAY to "Monday",
        Calendar.TUESDAY to "Tuesday",
        Calendar.WEDNESDAY to "Wednesday",
        Calendar.THURSDAY to "Thursday",
        Calendar.FRIDAY to "Friday",
        Calendar.SATURDAY to "Saturday",
        Calendar.SUNDAY to "Sunday"
    )

    /**
     * Returns "<date> at <time>". With showToday, the date part is "Today" or "Yesterday" when the
     * timestamp falls on the current or previous local day; otherwise it is dd MMM yyyy. For
     * example, yesterday afternoon gives "Yesterday at 03:30PM".
     */
    fun formatTimestamp(timestamp: Long, showToday: Boolean = false): String {
        val now = Date().time

        // Both calendars are cut back to local midnight, so the comparison below matches days
        // rather than instants.
        val dateTime = Calendar.getInstance()
        dateTime.timeInMillis = timestamp
        dateTime.set(Calendar.HOUR_OF_DAY, 0)
        dateTime.set(Calendar.MINUTE, 0)
        dateTime.set(Calendar.SECOND, 0)
        dateTime.set(Calendar.MILLISECOND, 0)

        val currentDateTime = Calendar.getInstance()
        currentDateTime.timeInMillis = now
        currentDateTime.set(Calendar.HOUR_OF_DAY, 0)
        currentDateTime.set(Calendar.MINUTE, 0)
        currentDateTime.set(Calendar.SECOND, 0)
        currentDateTime.set(Calendar.MILLISECOND, 0)

        val onlyDateFormatted = if (showToday) {
            // Calendar equality also compares time zone and week settings. These match here
            // because every calendar comes from Calendar.getInstance().
            when (dateTime) {
                currentDateTime -> {
                    "Today"
                }
                // Yesterday is found by stepping the current time back one date and truncating
                // again, so Calendar handles month and year boundaries.
                Calendar.getInstance().apply {
                    timeInMillis = now
                    add(Calendar.DATE, -1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                } -> {
                    "Yesterday"
                }
                else -> {
                    // old date format
                    try {
                        // The pattern uses the default locale, so MMM gives the device's month
                        // abbreviation.
                        val format = SimpleDateFormat("dd MMM yyyy")
                        val date = Date(timestamp)
                        format.format(date)
                    } catch (e: java.lang.Exception) {
                        ""
                    }
                }
            }
        } else {
            try {
                val format = SimpleDateFormat("dd MMM yyyy")
                val date = Date(timestamp)
                format.format(date)
            } catch (e: java.lang.Exception) {
                ""
            }
        }

        // If time formatting throws, time stays empty and the result ends in " at ".
        var time = ""
        try {
            val timeFormat = SimpleDateFormat("hh:mma")
            time = timeFormat.format(Date(timestamp))
        } catch (e: java.lang.Exception) {
        }

        return "$onlyDateFormatted at $time"
    }

    /**
     * Tries a view intent typed application/pdf first, then an untyped one for the same URI. If
     * both throw, a snackbar appears, but only when context is a BaseActivity; otherwise nothing
     * is shown.
     */
    fun openPdf(context: Context, pdfFileUri: String) {
        try {
            val pdfOpenIntent = Intent(Intent.ACTION_VIEW)
            pdfOpenIntent.setDataAndType(Uri.parse(pdfFileUri), "application/pdf")
            context.startActivity(pdfOpenIntent)
        } catch (e: java.lang.Exception) {
            try {
                val pdfOpenIntent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfFileUri))
                context.startActivity(pdfOpenIntent)
            } catch (e: java.lang.Exception) {
                if (context is BaseActivity) {
                    val message = context.getString(R.string.no_activity_to_handle)
                    context.showSnackBar(message)
                }
            }
        }
    }

    /**
     * Base64.DEFAULT ends the output with a newline: the 32 digest bytes become 44 characters plus
     * "\n", and stored hashes must be compared in that same form.
     */
    fun hashSha256(text: String): String {
        val hash = MessageDigest.getInstance("SHA-256")
        hash.update(text.toByteArray())
        val bytes = hash.digest()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    // XORs the first [length] bytes with the key, repeating the key as often as needed.
    fun xorBytes(key: String, bytes: ByteArray, length: Int): ByteArray {
        val keyBytes = key.toByteArray()
        var keyIndex = 0
        val keyLength = keyBytes.size
        // length must not exceed bytes.size, or bytes[i] throws. With key "ab" and length 5, the
        // key bytes used are a, b, a, b, a.
        val result = ByteArray(length)

        for (i in 0 until length) {
            result[i] = (bytes[i] xor keyBytes[keyIndex])
            keyIndex++
            if (keyIndex >= keyLength) keyIndex = 0
        }
        return result
    }
    /**
     * The prefix check avoids naming the maker twice, and it is case-sensitive. Maker "Maker" with
     * model "Maker One" gives "Maker One", while model "One" gives "Maker One".
     */
    fun deviceModelName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }
    /**
     * Only code "65" is checked: the number must be exactly eight digits starting with 8 or 9.
     * "91234567" passes and "61234567" fails, and any other code returns true.
     */
    fun isValidPhoneNumber(countryCode: String, number: String): Boolean {
        if (countryCode == "65") {
            val phonePattern = "^([89])\\d{7}$"
            val pattern = Pattern.compile(phonePattern)
            return pattern.matcher(number).matches()
        }

        return true
    }
    /**
     * The pattern must match the whole string, not just a part of it.
     */
    fun isEmailValid(email: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The sign-up rule (R.string.sign_up_password_rules): 8 characters or more, a letter and a digit among them. */
    fun isPasswordValid(password: String): Boolean =
        isOldPasswordValid(password) && password.any { it.isLetter() } && password.any { it.isDigit() }

    /** The length rule alone, which the live form check uses. */
    fun isOldPasswordValid(password: String): Boolean = password.length >= 8

    /**
     * Sound and vibrate together use the package channel with PRIORITY_MAX. Sound alone uses the
     * MEDIUM channel with PRIORITY_LOW. Anything else, vibrate alone included, uses the silent LOW
     * channel with PRIORITY_DEFAULT. On O and later the channel's settings, not setDefaults or
     * setPriority, decide how the notification alerts.
     */
    fun buildNotification(
        context: Context,
        contentIntent: PendingIntent?,
        title: String,
        message: String,
        sound: Boolean,
        vibrate: Boolean,
        autoCancel: Boolean
    ): Notification {
        // Starts from the silent channel; the checks below can only raise it.
        var channelId = "${context.packageName}.LOW_IMPORTANCE"

        if (sound && vibrate) {
            channelId = context.packageName
        } else if (sound) {
            channelId = "${context.packageName}.MEDIUM_IMPORTANCE"
        }

        // Decodes the launcher foreground image for the large icon on every call.
        val bm = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_foreground)

        var notificationSound = 0
        if (vibrate) {
            // The default flags are bits combined with OR: both flags give vibrate and sound, and
            // neither leaves 0, meaning no defaults.
            notificationSound = notificationSound or Notification.DEFAULT_VIBRATE
        }
        if (sound) {
            notificationSound = notificationSound or Notification.DEFAULT_SOUND
        }
        var priority = Notification.PRIORITY_DEFAULT
        when {
            sound && vibrate -> {
                priority = Notification.PRIORITY_MAX
            }
            sound -> {
                priority = Notification.PRIORITY_LOW
            }
        }
        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setDefaults(notificationSound)
        }
        // Repeats the channel id already given to the builder; the two always match.
        notificationBuilder.setChannelId(channelId)

        notificationBuilder
            .setSmallIcon(R.drawable.logo_push_noti_120x120_4x)
            .setLargeIcon(bm)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(priority)
            .setAutoCancel(autoCancel)
            .setContentIntent(contentIntent)

        val notification = notificationBuilder.build()
        return notification
    }
}
