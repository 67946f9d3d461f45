/*
 * Plays one camera's video stream with LibVLC. It tries the camera's local URL first and switches
 * to the remote URL if the local one errors or has not started within a countdown. onCreate builds
 * the LibVLC instance and player once. onStart picks the URL, starts the timer, attaches the video
 * view and starts playback; onStop stops and detaches, and onDestroy releases both. The event
 * listener and the timer share videoUrl and camera, and landscape orientation hides the system
 * bars.
 */
package com.jalletia.resi_cctv.ui.main.view

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View

import app.databinding.CameraViewBinding

import com.jalletia.resi_common.ui.base.BaseActivity

import model.Camera

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class CameraViewActivity : BaseActivity() {

    /**
     * Read from the launching intent in onCreate; it stays null if the extra is missing, and
     * onStart then shows a message instead of playing.
     */
    var camera: Camera? = null

    private lateinit var viewBinding: CameraViewBinding
    private lateinit var mLibVLC: LibVLC
    private lateinit var mMediaPlayer: MediaPlayer
    /**
     * Milliseconds the first stream gets before the timer's onFinish runs; ticks come every 1000
     * ms, and the division in onTick truncates, so 1998 ms remaining logs 1.
     */
    private val timerEnd = 3000L
    private var videoUrl: String? = null
    private var prevEvent: Int = 0

    // Falls back from the local stream to the remote one if nothing plays before the timer ends
    private val countDownTimer = object : CountDownTimer(timerEnd, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished.div(1000)
            Log.e("Loading Timer", "seconds remaining: $seconds")
        }

        override fun onFinish() {
            // Switches only while still on the local URL and only if a remote URL exists; after
            // the switch videoUrl holds the remote URL, so a later call does nothing unless both
            // URLs are equal.
            if (videoUrl == camera?.localUrl && camera?.url != null) {
                try {
                    // A failure here is logged and swallowed so the switch to the remote stream
                    // still goes ahead.
                    mMediaPlayer.stop()
                } catch (error: Exception) {
                    logger.error(error) { "stopPlayback: (${camera?.name}) Error stopping playback." }
                }
                videoUrl = camera?.url
                val media = Media(mLibVLC, Uri.parse(videoUrl))
                mMediaPlayer.setMedia(media)
                media.release()
                mMediaPlayer.play()
                logger.info { "startPlayback: (${camera?.name}) " }
            }

        }

    }

    /**
     * Receives player events for the current media and drives the loading bar and the fallback
     * timer.
     */
    private val mMediaPlayerListener = MediaPlayer.EventListener { event ->

        when (event.type) {
            MediaPlayer.Event.Opening -> {
                logger.debug { "processEvent: ($videoUrl) event = Opening" }

                // The bar is hidden only on Vout, the first video output, so it stays visible
                // through buffering.
                viewBinding.loadingBar.visibility = View.VISIBLE
            }
            MediaPlayer.Event.Buffering -> {
                logger.debug { "processEvent: ($videoUrl) event = Buffering" }
            }
            MediaPlayer.Event.Playing -> {
                // Once playback starts the fallback timer must not fire, or it would replace a
                // working local stream.
                countDownTimer.cancel()
            }
            MediaPlayer.Event.Vout -> {
                logger.debug { "processEvent: ($videoUrl) event = Vout" }

                countDownTimer.cancel()
                viewBinding.loadingBar.visibility = View.INVISIBLE

            }
            MediaPlayer.Event.EndReached -> {
                logger.debug { "processEvent: ($videoUrl) event = EndReached" }
                countDownTimer.cancel()
            }
            MediaPlayer.Event.EncounteredError -> {
                logger.debug { "processEvent: ($videoUrl) event = EncounteredError" }
                // Same fallback as the timer's onFinish, but taken at once on an error instead of
                // waiting for the countdown.
                if (videoUrl == camera?.localUrl && camera?.url != null) {
                    try {
                        mMediaPlayer.stop()
                    } catch (error: Exception) {
                        logger.error(error) { "stopPlayback: (${camera?.name}) Error stopping playback." }
                    }
                    videoUrl = camera?.url
                    val media = Media(mLibVLC, Uri.parse(videoUrl))
                    mMediaPlayer.setMedia(media)
                    media.release()
                    mMediaPlayer.play()
                    logger.info { "startPlayback: (${camera?.name}) " }
                }
            }
            MediaPlayer.Event.Stopped -> {
                logger.debug { "processEvent: ($videoUrl) event = Stopped" }
            }
        }
        prevEvent = event.type
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleFullscreenClick(view: View) {
        // A tap only hides the bars in landscape; in portrait it does nothing.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUI()
        }

    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
            (
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    // Shows the system bars by removing all the flags
    // except for the ones that make the content appear under the system bars.
    @Suppress("DEPRECATION")
    private fun showSystemUI() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logger.debug { "Orientation: ${newConfig.orientation}" }

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Any other orientation value leaves the system bars as they are.
            hideSystemUI()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showSystemUI()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = CameraViewBinding.inflate(layoutInflater, null, false)
        setContentView(viewBinding.root)

        // Without extras, camera stays null.
        intent.extras?.let { extras ->
            camera = extras.getParcelable("BUNDLE_ARGS_CAMERA")
        }

        // Initialize MediaPlayer
        val options = arrayListOf<String>()
        // Video only: audio output is off, the network cache is 400 ms and any available hardware
        // decoder may be used.
        options.add("--audio-time-stretch") // time stretching
        options.add("--no-audio")
        options.add("--aout=none")
        options.add("--no-sub-autodetect-file")
        options.add("--swscale-mode=0")
        options.add("--network-caching=400")
        options.add("--no-drop-late-frames")
        options.add("--no-skip-frames")
        options.add("--avcodec-skip-frame")
        options.add("--avcodec-hw=any")

        // Both objects live until onDestroy and are reused across every start and stop.
        mLibVLC = LibVLC(applicationContext, options)
        mMediaPlayer = MediaPlayer(mLibVLC)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the LibVLC instance it was created from.
        mMediaPlayer.run {
            release()
        }
        mLibVLC.release()
    }

    override fun onStart() {
        super.onStart()

        // The local URL is preferred and the remote one is used when it is null; if both are null
        // the method returns before the timer, playback or click handlers are set up.
        videoUrl = camera?.localUrl
        if (videoUrl == null) {
            videoUrl = camera?.url
        }

        if (videoUrl == null) {
            showSnackBar("Camera not found. Please try again.")
            return
        }

        // Started before play so the countdown covers opening and buffering of the local stream.
        countDownTimer.start()

        // Views are attached on every start because onStop detaches them.
        mMediaPlayer.attachViews(viewBinding.videoView, null, true, false)
        val media = Media(mLibVLC, Uri.parse(videoUrl))
        mMediaPlayer.setMedia(media)
        media.release()
        mMediaPlayer.play()
        mMediaPlayer.setEventListener(mMediaPlayerListener)

        viewBinding.vlcLinkText.movementMethod = LinkMovementMethod.getInstance()

        viewBinding.videoView.setOnClickListener(
            View.OnClickListener(this::handleFullscreenClick)
        )


        viewBinding.closeButton.setOnClickListener(
            View.OnClickListener(this::handleBackClick)
        )

    }

    override fun onStop() {
        super.onStop()
        // Cancelling first keeps onFinish from calling play on a player that is being stopped.
        countDownTimer.cancel()
        mMediaPlayer.stop()
        mMediaPlayer.detachViews()
    }

    /**
     * Re-applies the hidden bars whenever the window regains focus in landscape, since focus
     * changes can bring them back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUI()
        }
    }

}
