/*
 * Plays one camera's video with LibVLC inside a pager page, and only while that page is the one
 * selected in the activity-shared PagerViewModel. initObservers creates LibVLC and the player,
 * reads the camera and page number from the arguments, then starts or stops playback as the
 * selected page changes. Playback tries the local URL first. A three-second timer and the
 * EncounteredError event both switch to the remote URL while the current URL still contains the
 * local one. initListeners uses mediaPlayer, so it must run after initObservers, and onDestroy
 * releases the player and LibVLC.
 */
package com.jalletia.residential.tablet.ui.main.view

import android.net.Uri
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalletia.residential.othctablet.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CameraViewBinding
import model.Camera
import viewmodel.PagerViewModel
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint class CameraSingleViewFragment : Hilt_CameraSingleViewFragment() {

    private lateinit var viewBinding: CameraViewBinding
    private lateinit var libVLC: LibVLC
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Read from the arguments; when it is null, or has neither URL, the observer shows a snack bar
     * instead of playing.
     */
    private var camera: Camera? = null
    /**
     * The URL last given to the player; both fallbacks compare it with camera.localUrl to tell
     * whether the local stream is the one playing.
     */
    private var videoUrl: String? = null
    /**
     * Stays -1 if the arguments are absent; the observer compares it with selectedPage to decide
     * between play and stop.
     */
    private var page: Int = -1
    private var prevEvent:Int = 0

    private val pagerViewModel: PagerViewModel by activityViewModels()

    private val timerEnd: Long = 3000
    // Falls back to the camera's remote URL if the local stream has not started before the timer ends
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(timerEnd, 1000) {

            override fun onTick(millisUntilFinished: Long) {

                Log.e("Loading Timer", "seconds remaining: " + millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // Switches only when a remote URL exists and the current URL contains the local
                // one, so once the remote stream is playing, a later finish does nothing.
                if (camera?.url != null && camera?.localUrl?.let { videoUrl?.contains(it) } == true) {
                    logger.info { "stoppingPlayback: ($videoUrl) " }
                    try {
                        // The stop is wrapped so that a failure there still lets the player switch
                        // to the remote URL.
                        mediaPlayer.stop()
                    } catch (e: Exception) {
                        logger.error(e) { "stopPlayback: ($videoUrl) Error stopping playback." }
                    }

                    videoUrl = camera?.url

                    val uri = Uri.parse(videoUrl)
                    val media = Media(libVLC, uri)
                    mediaPlayer.media = media
                    // The local Media reference is released once it has been handed to the player.
                    media.release()
                    mediaPlayer.play()
                    logger.info { "startPlayback: ($videoUrl) " }
                }
            }
        }

    companion object {
    }


    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = CameraViewBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initObservers() {
        // Disables audio output, keeps 400 ms of network cache and allows any hardware decoder.
        val vlcOptions = ArrayList<String>()
        vlcOptions.add("--audio-time-stretch")
        vlcOptions.add("--no-audio")
        vlcOptions.add("--aout=none")
        vlcOptions.add("--no-sub-autodetect-file")
        vlcOptions.add("--swscale-mode=0")

        vlcOptions.add("--network-caching=400")

        vlcOptions.add("--no-drop-late-frames")
        vlcOptions.add("--no-skip-frames")
        vlcOptions.add("--avcodec-skip-frame")
        vlcOptions.add("--avcodec-hw=any")

        // The player exists only from here on, so onStart, initListeners and onDestroy all depend
        // on this having run first.
        libVLC = LibVLC(requireContext(), vlcOptions)
        mediaPlayer = MediaPlayer(libVLC)


        viewBinding.vlcLinkText.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.closeButton.isGone = true
        viewBinding.expandButton.isVisible = true

        // The keys must match the ones onClick uses when it builds its bundle.
        arguments?.let {
            camera = it.getParcelable("BUNDLE_ARGS_CAMERA")
            page = it.getInt("BUNDLE_ARGS_LIST_PAGE")

        }

        // Runs on each page change: a null or different page cancels the fallback, stops the
        // player and frees the video view for the page that is now visible.
        pagerViewModel.selectedPage.observe(this@CameraSingleViewFragment) { currentPageSelected ->

            if ( currentPageSelected == null || currentPageSelected != page) {


                logger.info { "Page Selected = $currentPageSelected: My Page: $page: Stop on different page" }
                countDownTimer.cancel()

                mediaPlayer.stop()
                mediaPlayer.detachViews()


            } else {

            logger.info { "Page Selected = $currentPageSelected: My Page: $page: Play on same page" }

            // Prefer the local URL, use the remote one if there is none
            videoUrl = camera?.localUrl ?: camera?.url

                // Returns only from this callback, so the timer is never started when there is no
                // URL.
                if (videoUrl == null)  {
                    showSnackBar("Camera not found. Please try again.")
                    return@observe
                }

            logger.info { "Start Video URL: $videoUrl" }
            // Cancelling before starting restarts the full 3000 ms window on each reselection.
            countDownTimer.cancel()
            countDownTimer.start()

            val uri = Uri.parse(videoUrl)
            val media = Media(libVLC, uri)
            mediaPlayer.media = media
            media.release()
            // Detaching first keeps the view from being attached twice when the page is selected
            // again.
            mediaPlayer.detachViews()
            mediaPlayer.attachViews(viewBinding.videoView, null, true, false)
            mediaPlayer.play()

        }
        }
    }

    override fun initListeners() {
        mediaPlayer.setEventListener { event ->
            when (event.type) {
                MediaPlayer.Event.Opening -> {
                    logger.debug { "processEvent: ($videoUrl) event = Opening" }
                    viewBinding.loadingBar.isVisible = true
                }
                MediaPlayer.Event.Buffering -> {
                    logger.debug { "processEvent: ($videoUrl) event = Buffering" }
                }
                MediaPlayer.Event.Playing -> {
                    // Once playback has started, the timer is cancelled so it cannot fall back to
                    // the remote URL.
                    countDownTimer.cancel()
                }
                MediaPlayer.Event.Paused -> {}
                MediaPlayer.Event.Stopped -> {
                    logger.debug { "processEvent: ($videoUrl) event = Stopped" }
                }
                MediaPlayer.Event.EndReached -> {
                    logger.debug { "processEvent: ($videoUrl) event = EndReached" }
                    countDownTimer.cancel()
                }
                // On a local-stream error the player is stopped and, when there is a remote URL,
                // pointed at it.
                MediaPlayer.Event.EncounteredError -> {
                    logger.debug { "processEvent: ($videoUrl) event = EncounteredError" }

                    try {
                        mediaPlayer.stop()
                    } catch (e: Exception) {
                        logger.error(e) { "stopPlayback: ($videoUrl) Error stopping playback." }
                    }
                    // On an error with the local stream, retry with the remote URL
                    if (camera?.url != null && camera?.localUrl?.let { videoUrl?.contains(it) } == true) {
                        videoUrl = camera?.url
                        val uri = Uri.parse(videoUrl)
                        val media = Media(libVLC, uri)
                        mediaPlayer.media = media
                        media.release()
                        mediaPlayer.play()
                        logger.info { "startPlayback: (${camera?.name}) " }
                    }
                }
                MediaPlayer.Event.Vout -> {
                    logger.debug { "processEvent: ($videoUrl) event = Vout" }
                    countDownTimer.cancel()
                    // The loading bar appears on Opening and is hidden once a video output exists,
                    // which also ends the fallback window.
                    viewBinding.loadingBar.isInvisible = true
                }
            }
            prevEvent = event.type
        }

        // The fragment is the click target, and onClick reacts only to the expand button.
        viewBinding.expandButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {

        if (view == viewBinding.expandButton) {

            // Passes the same camera to the full view under the key that initObservers reads.
            val bundle = bundleOf("BUNDLE_ARGS_CAMERA" to camera)
            findNavController().navigate(R.id.action_camera_view, bundle)

        }

    }



    override fun onDestroy() {
        super.onDestroy()
        logger.info{"Media Player release is called"}
        // The player is released before the LibVLC instance that created it.
        mediaPlayer.release()
        libVLC.release()
    }

    /**
     * Reattaches the view and resumes whatever media the player already holds, which covers
     * returning from the background.
     */
    override fun onStart() {
        super.onStart()

        mediaPlayer.detachViews()
        mediaPlayer.attachViews(viewBinding.videoView, null, true, false)
        mediaPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        logger.info{"Media Player stop is called"}
        // The timer is cancelled so that no fallback to the remote URL starts while the fragment
        // is stopped.
        countDownTimer.cancel()
        mediaPlayer.stop()
        mediaPlayer.detachViews()
    }
}
