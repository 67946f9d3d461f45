/*
 * Runs the full-screen intercom call screen: it rings, shows the caller and video, and offers
 * answer, microphone, door and video-request buttons for the call held by CallService. onCreate
 * reads the intent extras, starts the ringtone and a one-second ring timer, and registers the
 * activity as listener for call events and video frames. Capability callbacks, or the capability
 * extra, reveal the matching buttons and the video view. Call-end callbacks, the ring timer and a
 * check repeated every 1.5 s that sees no current call all stop the ringtone and close the screen.
 * The lifecycle methods pause the call, resume it and tear it down.
 */
package com.jalletia.resi_intercom.ui.main.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.call.CallDirection
import app.call.CallRole
import container.AppContainer
import app.call2.CallEventListener
import app.call2.CallParams
import presenter.CallPresenter
import app.call2.CallReleaseReason
import app.call2.CallService
import app.call2.FrameListener
import com.google.android.material.snackbar.Snackbar
import com.jalletia.resi_intercom.data.utils.ComelitHelperService
import dagger.hilt.android.AndroidEntryPoint
import databinding.ExternalUiCallBinding
import app.intercom.call.CallController
import app.intercom.call.CallRequest
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import app.intercom.AppLogger
import resources.R
import session.SessionStore

@AndroidEntryPoint
class ExternalUICallActivity : FrameListener, CallEventListener, Hilt_ExternalUICallActivity(){

    /**
     * Intent extra keys read in onCreate and written again when onCallResume relaunches the
     * screen.
     */
    companion object {
        const val EXTRA_SOFTWARE_DECODE = "softwareDecode"
        const val EXTRA_CALL_CALLER_NAME = "callDescription"
        const val EXTRA_CALL_DIRECTION = "callDirection"
        const val EXTRA_CALL_ACTION = "callAction"
        const val EXTRA_CAPABILITY_FLAG = "capability"
        private const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 1

        /** Shows a decoded video frame. */
        @JvmStatic
        fun showFrame(activity: ExternalUICallActivity, frame: Bitmap) {
            activity.viewBinding.imageView.setImageBitmap(frame)
        }
    }

    /**
     * When true, frames come through onFrameReceived as bitmaps instead of being drawn on the
     * surface view.
     */
    private var softwareDecode = false
    /**
     * Set from the call-information extra; if true, onCreate answers the call at once.
     */
    private var answeredFromNotification = false
    private var callDescription: String? = "Intercom call"
    /**
     * Caller name without the direction prefix, so a relaunch from onCallResume does not add the
     * prefix twice.
     */
    private var callerName = ""
    private var callDirection = CallDirection.IN
    private var callCheckerTimer: Timer? = null
    /**
     * Seconds counted by the ring timer since it last started.
     */
    private var ringTime = 0

    private var micOn = false
    /**
     * True once the call is answered; onCallToggleAnswer flips it, and the ring timer stops on
     * seeing it.
     */
    private var audioOn = false

    private  var mediaPlayer: MediaPlayer?  = null

    private lateinit var viewBinding : ExternalUiCallBinding

    @Inject
    lateinit var config: CallRequest

    @Inject
    lateinit var intercomManager: CallController

    @Inject
    lateinit var sessionStore: SessionStore

    // Constants for periodic presenter check
    private val PRESENTER_CHECK_INTERVAL = 1500L

    // Capability bits
    private val VIDEO_FLAG = 1
    private val AUDIO_FLAG = 2
    private val DOOR_FLAG = 4
    private var capibilityFlag = 0

    // Create a Runnable for the periodic presenter check
    private val checkPresenterRunnable = Runnable { checkPresenter() }

    /**
     * Null means there is no current call, which checkPresenter and the ring timer treat as the
     * call having ended.
     */
    private fun getPresenter(): CallPresenter? {
        return CallService.getInstance(applicationContext).currentCall
    }

    // Ends the screen once the presenter is gone, otherwise checks again later
    private fun checkPresenter() {
        // The check reposts itself every 1.5 s while a call exists, so it stops on its own after
        // the first null result. Unlike onCallEnd, this path does not call releaseCall; it only
        // finishes the screen after 700 ms.
        if (getPresenter() == null) {
            AppLogger.LOG.debug { "Present is null now!!. End the activity" }
            intercomManager.callUiShown = false
            stopCallCheckerTimer()
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
            runOnUiThread {
                showSnackBar(getString(R.string.call_ended))
                viewBinding.btnLayout.visibility = View.INVISIBLE
                AppContainer.get().handler.postDelayed({ finish() }, 700L)
            }
        } else {
            AppContainer.get().handler.postDelayed(checkPresenterRunnable, PRESENTER_CHECK_INTERVAL)
        }
    }

    // Show the video surface or the decoded frame view
    private fun initVideo() {
        AppLogger.LOG.debug { "ExternalUICallActivity : Initializing Video" }
        // Software decoding shows the image view filled by onFrameReceived; otherwise the surface
        // is attached to the current call. Either way this activity becomes the frame sink.
        if (softwareDecode) {
            viewBinding.surfaceView.visibility = View.INVISIBLE
            viewBinding.imageView.visibility = View.VISIBLE
        } else {
            viewBinding.surfaceView.visibility = View.VISIBLE
            viewBinding.imageView.visibility = View.INVISIBLE
            getPresenter()?.attachSurface(viewBinding.surfaceView)
        }
        getPresenter()?.frameSink = this
    }

    private fun startCallCheckerTimer() {
        // Resetting the count and cancelling any previous timer first keeps only one ring timer
        // running; onNewIntent relies on this.
        ringTime = 0
        stopCallCheckerTimer()

        val timerChecker = object : TimerTask() {
            override fun run() {
                AppLogger.LOG.debug { "Call checker timer! run $ringTime" }
                // After answering, the timer cancels itself and silences the ringtone so nothing
                // times out during the call.
                if (audioOn) {
                    AppLogger.LOG.debug { "Call is answered!. stopping." }
                    stopCallCheckerTimer()
                    if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                        mediaPlayer?.stop()
                    }
                    return
                }

                // The stored ring time is used only if it is at most 60; a larger value, a missing
                // value or a non-numeric string leaves 60. Example: stored "30" ends the call once
                // ringTime passes 10 without a current call, or at the latest when ringTime
                // reaches 30.
                var maxRinging = 60
                try {
                    val rtString = sessionStore.getPlainString("SessionStore.INTERCOM_RING_TIME")
                    val rt = rtString?.toInt() ?: 60
                    if (rt <= 60) maxRinging = rt
                } catch (e: Exception) {
                    AppLogger.LOG.info { "Failed to get max ring time" }
                }

                if (getPresenter() == null && ringTime > maxRinging / 3) {
                    // Timeout after 1/3 of max ringing time
                    AppLogger.LOG.debug { "No current getPresenter()?. Call dropped?" }
                    onCallEnd()
                    return
                }

                if (ringTime >= maxRinging) {
                    AppLogger.LOG.debug { "Ring time exceeded!!!" }
                    // onCallEnd runs here on the timer thread; it cancels this timer and moves the
                    // UI work onto the UI thread.
                    onCallEnd()
                }
                ringTime++
            }
        }

        // First run is immediate, then one run per second, so ringTime counts seconds.
        callCheckerTimer = Timer("Call ring timer").apply {
            schedule(timerChecker, 0, 1000L)
        }
    }

    private fun stopCallCheckerTimer() {
        callCheckerTimer?.cancel()
        callCheckerTimer?.let { callCheckerTimer = null }
    }

    /**
     * Each capability callback ORs in its bit, so repeated calls and the replay from the
     * capability extra leave the mask unchanged.
     */
    override fun onCallCapabilityAudio() {
        capibilityFlag = capibilityFlag or AUDIO_FLAG
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Capability Audio $capibilityFlag : eval audio ${capibilityFlag and AUDIO_FLAG}" }
        runOnUiThread {
            viewBinding.buttonAnswer.visibility = View.VISIBLE
            viewBinding.buttonMicrophone.visibility = View.VISIBLE
        }
    }

    override fun onCallCapabilityPeerType(vipRole: CallRole) {
    }

    override fun onCallCapabilityDoor() {
        // Call back for door capability
        capibilityFlag = capibilityFlag or DOOR_FLAG
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Capability Door $capibilityFlag : eval door ${capibilityFlag and DOOR_FLAG}" }
        runOnUiThread {
            viewBinding.buttonOpendoor.visibility = View.VISIBLE
        }
    }

    override fun onCallCapabilityVideo() {
        // Video is available for this call
        capibilityFlag = capibilityFlag or VIDEO_FLAG
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Capability Video $capibilityFlag : eval video ${capibilityFlag and VIDEO_FLAG}" }
        initVideo()
    }

    /**
     * Can be reached from the timer thread, from onCallRelease or from the UI, so view changes go
     * through runOnUiThread. Timing: snackbar and hidden buttons at once, releaseCall after 700
     * ms, finish after a further 1000 ms.
     */
    override fun onCallEnd() {
        // Call back for call end
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Call End" }
        intercomManager.callUiShown = false
        stopCallCheckerTimer()
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.stop()
        }
        runOnUiThread {
            showSnackBar(getString(R.string.call_ended))
            viewBinding.btnLayout.visibility = View.INVISIBLE
            AppContainer.get().handler.postDelayed({
                intercomManager.releaseCall()
                AppContainer.get().handler.postDelayed({ finish() }, 1000L)
            }, 700L)
        }
    }

    override fun onCallFirstFrame() {
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Call First Frame" }
    }

    override fun onCallOpenDoor() {
        // Call back for door opened
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Door Opened" }
        runOnUiThread {
            showSnackBar(getString(R.string.door_unlock))
        }
    }

    override fun onCallPause() {
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Call Pause" }
    }

    override fun onCallRelease(cgCallReleaseType: CallReleaseReason) {
        // Call back for call end
        AppLogger.LOG.apply {
            debug { "ExternalUICallActivity : Call back Call Released" }
            // The text is only logged: ordinals 0 and 1 share one label, and ordinals above 8 give
            // an empty string. Every reason ends the screen the same way.
            val callType = when (cgCallReleaseType.ordinal) {
                0, 1 -> "Call release"
                2 -> "Call timeout"
                3 -> "Call rejected"
                4 -> "Call diverted"
                5 -> "Call release Device not found"
                6 -> "Call release, system busy"
                7 -> "Call answered by another device"
                8 -> "Call release error"
                else -> ""
            }

            runOnUiThread { onCallEnd() }
            debug { "Call type: $callType" }
        }
    }

    override fun onCallRequestVideo() {
        // Incoming video request
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Request Video" }
    }

    override fun onCallResume() {
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Call Resume" }
        // Below CREATED means the activity is not alive, so a new instance is started with the
        // current state. NEW_TASK is needed because the start uses the application context.
        if (lifecycle.currentState < Lifecycle.State.CREATED) {
            AppLogger.LOG.debug { "ExternalUICallActivity : Starting activity again . current state ${lifecycle.currentState}" }
            val intent = Intent(applicationContext, ExternalUICallActivity::class.java)
            intent.putExtra(EXTRA_SOFTWARE_DECODE, softwareDecode)
            intent.putExtra(EXTRA_CALL_CALLER_NAME, callerName)
            intent.putExtra(EXTRA_CALL_DIRECTION, callDirection)
            intent.putExtra(EXTRA_CAPABILITY_FLAG, capibilityFlag)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            applicationContext.startActivity(intent)
        }
    }

    override fun onCallStartRec() {
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Start Rec" }
    }

    override fun onCallStopRec(s: String) {
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Stop Rec" }
    }

    override fun onCallToggleAnswer() {
        // Switches the buttons between the answered and the ringing state
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Answer Toggled" }
        runOnUiThread {
            // Each call flips the answered state. Answered shows the hang-up and microphone look
            // and hides the description. Unanswered shows answer and reject and ends the call.
            audioOn = !audioOn
            if (audioOn) {
                viewBinding.buttonMicrophone.setImageResource(R.drawable.ic_mic_white)
                viewBinding.buttonMicrophone.background.setTint(getColor(R.color.intercom_green))
                viewBinding.buttonAnswer.setImageResource(R.drawable.ic_call_end_white)
                viewBinding.buttonAnswer.background.setTint(getColor(R.color.intercom_red))
                viewBinding.textViewCallDescription.visibility = View.GONE
            } else {
                viewBinding.buttonMicrophone.setImageResource(R.drawable.ic_close_white)
                viewBinding.buttonMicrophone.background.setTint(getColor(R.color.intercom_red))
                viewBinding.buttonAnswer.setImageResource(R.drawable.ic_call_white)
                viewBinding.buttonAnswer.background.setTint(getColor(R.color.intercom_green))
                getPresenter()?.endCall()
            }
        }
    }

    override fun onCallToggleMic() {
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Mic Toggled" }
        runOnUiThread {
            // micOn starts true in onCreate, so the first toggle shows the muted icon.
            micOn = !micOn
            if (micOn) {
                viewBinding.buttonMicrophone.setImageResource(R.drawable.ic_mic_white)
            } else {
                viewBinding.buttonMicrophone.setImageResource(R.drawable.ic_mic_off_white)
            }
        }
    }

    override fun onCallVirtualButton1() {
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Call V1" }
    }

    override fun onCallVirtualButton2() {
        AppLogger.LOG.debug { "ExternalUICallActivity : Call back Call V2" }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding= ExternalUiCallBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
        AppLogger.LOG.debug { "ExternalUICallActivity : onCreate" }
        // Stop the helper service while the call screen is shown
        this.stopService(Intent().setClass(applicationContext, ComelitHelperService::class.java))

        // The ringtone loops, but it plays only in normal ringer mode; silent and vibrate modes
        // just log. Every path that ends or answers the call stops it.
        if(config.wakeScreen) {
            // Play the ringtone
            val alert = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE)
            this.mediaPlayer = MediaPlayer.create(this, alert)
            this.mediaPlayer?.isLooping = true
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            when (audioManager.ringerMode) {
                AudioManager.RINGER_MODE_NORMAL -> {
                    this.mediaPlayer?.start()
                    AppLogger.LOG.info { "Normal mode" }
                }
                AudioManager.RINGER_MODE_SILENT -> AppLogger.LOG.info { "Silent mode" }
                AudioManager.RINGER_MODE_VIBRATE -> AppLogger.LOG.info { "Vibrate mode" }
            }
        }

        // Marked before the ring timer starts; every exit path sets the flag back to false.
        intercomManager.callUiShown = true
        startCallCheckerTimer()

        // API 27 and up use the activity methods to show over the lock screen and wake it, while
        // older versions use the matching window flags. The screen stays on either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Android O MR 1 and OVER
            // On the device in the lock screen, it will show items or activities, and turn on the screen
            AppLogger.LOG.debug { "ExternalUICallActivity : App in background v27 and above" }
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            AppLogger.LOG.debug { "ExternalUICallActivity : App in background below v27" }

            window.addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            )
        }

        var action: String? = null

        intent.extras?.let {

            if (it.containsKey(EXTRA_SOFTWARE_DECODE)) {
                softwareDecode = it.getBoolean(EXTRA_SOFTWARE_DECODE)
            }

            // A missing name extra gives an empty name. If there are no extras at all, the
            // description keeps its "Intercom call" default with no prefix.
            callDescription = if (it.containsKey(EXTRA_CALL_CALLER_NAME))
                it.getString(EXTRA_CALL_CALLER_NAME)
            else ""
            callerName = callDescription ?: ""

            var prefix = "incoming call\n"
            // The call-information extra wins over the direction extra: its identifier replaces
            // the name, and its audio flag marks the call as answered from the notification.
            // Example: name "Gate" with direction OUT gives "outgoing call\nGate".
            if (it.containsKey("com.bratetix.module.api.callInformation")) {
                val callInfo = it.getSerializable("com.bratetix.module.api.callInformation") as CallParams
                callDescription = callInfo.identifier
                this.answeredFromNotification = callInfo.audioEnabled
                prefix = when (callInfo.peerInfo) {
                    CallDirection.IN -> {
                        "incoming call\n"
                    }

                    CallDirection.OUT -> {
                        "outgoing call\n"
                    }

                    else -> {
                        "calling\n"
                    }
                }
            }
            else if (it.containsKey(EXTRA_CALL_DIRECTION)) {

                // A null direction value falls back to IN.
                callDirection = (it.getSerializable(EXTRA_CALL_DIRECTION) as CallDirection?)
                    ?: CallDirection.IN
                prefix = when (callDirection) {
                    CallDirection.IN -> "incoming call\n"
                    CallDirection.OUT -> "outgoing call\n"
                    else -> "calling\n"
                }
            }
            callDescription = prefix + callDescription

            if (it.containsKey(EXTRA_CALL_ACTION)) {
                action = it.getString(EXTRA_CALL_ACTION)
            }
        }

        // Show some information, nothing really special.
        viewBinding.textViewCallDescription.text = callDescription

        // Initialize UI states
        micOn = true
        // Calls start unanswered: the answer button answers, and the microphone button rejects
        // until onCallToggleAnswer flips audioOn.
        audioOn = false

        AppLogger.LOG.debug { "ExternalUICallActivity : About to initialize UI actions" }

        // Initialize action listeners
        viewBinding.buttonOpendoor.setOnClickListener {
            AppLogger.LOG.debug { "ExternalUICallActivity : Open Door Pressed" }
            getPresenter()?.openDoors()
        }
        viewBinding.buttonAnswer.setOnClickListener {
            // The ringtone stops on every press, even when the press only triggers the permission
            // request.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
            AppLogger.LOG.debug { "ExternalUICallActivity : Answer Call Pressed" }
            // Without record-audio permission this press only asks for it and does not answer, so
            // the user has to press again once the permission is granted.
            if (ContextCompat.checkSelfPermission(applicationContext, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.RECORD_AUDIO"), MY_PERMISSIONS_REQUEST_RECORD_AUDIO)
            } else {
                getPresenter()?.answerCall()
                // Block repeated presses for a moment
                viewBinding.buttonAnswer.isEnabled = false
                AppContainer.get().handler.postDelayed({ viewBinding.buttonAnswer.isEnabled = true }, 1000L)
            }
        }
        viewBinding.buttonMicrophone.setOnClickListener {
            AppLogger.LOG.debug { "ExternalUICallActivity : Microphone Toggled" }
            // Before answering this button rejects the call, and after answering it toggles mute,
            // matching the icons set in onCallToggleAnswer.
            if (audioOn) {
                getPresenter()?.toggleMicrophoneMute()
            } else {
                getPresenter()?.endCall()
            }
        }
        viewBinding.buttonSteal.setOnClickListener {
            AppLogger.LOG.debug { "ExternalUICallActivity : Steal Video Pressed" }
            getPresenter()?.requestVideo()
        }

        // Set the call event listener
        CallService.getInstance(applicationContext).setCallEventListener(this)

        // Runs after the listener is registered, so queued events reach this activity and not a
        // previous listener.
        getPresenter()?.flushPendingEvents()

        // Answer right away if the call was answered from the notification
        if (answeredFromNotification) {
            getPresenter()?.answerCall()
        }

        // Action strings from a service answer or end the call, in addition to the notification
        // answer above.
        if ("BUNDLE_ARGS_CALL_ACCEPT_ACTION" == action) {
            AppLogger.LOG.debug { "ExternalUICallActivity : Accept Call from service (Should not be calling this)" }
            getPresenter()?.answerCall()
        } else if ("BUNDLE_ARGS_CALL_REJECT_ACTION" == action) {
            AppLogger.LOG.debug { "ExternalUICallActivity : End Call from service (Should not be calling this)" }
            getPresenter()?.endCall()
        }

        // Start the periodic presenter check
        AppContainer.get().handler.postDelayed(checkPresenterRunnable, PRESENTER_CHECK_INTERVAL)

        // The extra overwrites the mask, and each set bit is replayed through its capability
        // callback so the same buttons and video setup appear. Example: 5 sets up video and the
        // door button but not audio.
        val capability = intent.getIntExtra(EXTRA_CAPABILITY_FLAG, 0).also {
            capibilityFlag = it
        }
        if (capability and VIDEO_FLAG == VIDEO_FLAG) {
            AppLogger.LOG.debug { "video capable" }
            onCallCapabilityVideo()
        }
        if (capability and AUDIO_FLAG == AUDIO_FLAG) {
            AppLogger.LOG.debug { "audio capable" }
            onCallCapabilityAudio()
        }
        if (capability and DOOR_FLAG == DOOR_FLAG) {
            AppLogger.LOG.debug { "door capable" }
            onCallCapabilityDoor()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        AppLogger.LOG.debug { "ExternalUICallActivity : Activity onDestroy" }

        // Removes the pending presenter check so it does not run after the activity is gone.
        AppContainer.get().handler.handler.removeCallbacks(checkPresenterRunnable)

        intercomManager.callUiShown = false
        stopCallCheckerTimer()

        // The player is stopped if still playing, then released and cleared so that no later stop
        // touches a released player.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onFrameReceived(frameBuffer: ByteArray, cgImageWidth: Int, cgImageHeight: Int, unusedShort: Int) {
        // RGB_565 uses two bytes per pixel, so frameBuffer must hold at least width × height × 2
        // bytes, e.g. 614400 for 640×480; a smaller buffer makes copyPixelsFromBuffer throw. The
        // bitmap is built on the calling thread and only the display is posted to the UI thread.
        val bmp = Bitmap.createBitmap(cgImageWidth, cgImageHeight, Bitmap.Config.RGB_565)
        val buffer = ByteBuffer.wrap(frameBuffer)
        bmp.copyPixelsFromBuffer(buffer)
        runOnUiThread { viewBinding.imageView.setImageBitmap(bmp) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The extras of the new intent are not read here; only the shown flag is set and the ring
        // count restarts from zero.
        intercomManager.callUiShown = true
        startCallCheckerTimer()

        AppLogger.LOG.info { "onNewIntent ...$intent" }
    }

    override fun onPause() {
        super.onPause()

        AppLogger.LOG.debug { "ExternalUICallActivity : Activity Paused" }

        // The call is stopped whenever the screen leaves the foreground. onResume starts it again
        // after registering the listener and flushing queued events.
        getPresenter()?.stopCall()
    }

    override fun onResume() {
        super.onResume()

        AppLogger.LOG.debug { "ExternalUICallActivity : Activity Resumed" }
        CallService.getInstance(applicationContext).setCallEventListener(this)
        getPresenter()?.flushPendingEvents()
        getPresenter()?.startCall()
    }

    override fun onStop() {
        super.onStop()
        AppLogger.LOG.debug { "ExternalUICallActivity : Activity Stopped" }
    }

    /**
     * Shows a snackbar at the top of rootLayout. The layout params cast requires the snackbar view
     * to use FrameLayout params.
     */
    fun showSnackBar(
        message: String,
        title: String = "",
        actionString: String = "",
        runnable: Runnable? = null,
        length: Int = Snackbar.LENGTH_LONG
    ) {

        val rootView: View = viewBinding.rootLayout
        val content = SpannableStringBuilder()
        var maxLines = 2
        // A title is added as a bold first line, raising the line limit from 2 to 3.
        if (title != "") {
            maxLines++
            content.append(title)
            content.setSpan(StyleSpan(Typeface.BOLD), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            content.append("\n")
        }
        content.append(message)
        val snackbar = Snackbar.make(rootView, content, length)
        val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setMaxLines(maxLines)
        val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbar.view.layoutParams = params
        // "Install" runs the runnable right away instead of adding a button; any other non-empty
        // text adds an action that only dismisses the snackbar.
        if (actionString == "Install") {
            runnable?.run()
        } else if (actionString != "") {
            snackbar.setAction(actionString) { snackbar.dismiss() }
        }
        snackbar.setTextColor(
            ContextCompat.getColor(
                snackbar.context,
                common.R.color.snack_bar_text
            )
        )
        snackbar.show()
    }
}
