/*
 * Wraps one LibVLC MediaPlayer that shows a single camera stream in a VlcPlayerBinding layout,
 * switching between a cached still thumbnail and the live video surface. Construction builds
 * LibVLC and the player, attaches the player to videoView, wires the click and event listeners,
 * starts the controls auto-hide, then loads the cached thumbnail. startPlayback prefers localUrl
 * and falls back to media.url; stopPlayback captures a screenshot as the new thumbnail before
 * stopping. Thumbnail files live in the app cache and are read and written on IO, while view
 * changes run on Main. destroy should come last, since it releases the player and LibVLC.
 */
package app.vlc.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import app.databinding.VlcPlayerBinding
import model.Camera
import app.player.VideoLayoutCallback
import app.vlc.player.LoggerProvider.log
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import session.HexLogger.toHexString

class VlcPlayerController(
    val binding: VlcPlayerBinding,
    val media: Camera,
    private val callback: VideoLayoutCallback,
    longTimeout: Boolean,
) {
    /**
     * Length depends on longTimeout, 10000 when true and 3000 otherwise; the timer is started on
     * every startPlayback call.
     */
    val controlTimer = LoadingCountDownTimer(this, if (longTimeout) 10000 else 3000)
    /**
     * Pending auto-hide coroutine, replaced on each fireControlTimer call so only the most recent
     * one can hide the controls.
     */
    private var controlJob: Job? = null
    /**
     * Seeded from the controls' layout visibility in init, flipped by toggleControls and cleared
     * when auto-hide fires; showControls does not touch it.
     */
    private var controlsShown: Boolean

    /**
     * Mutable because startPlayback replaces a null or empty value with media.url, so later starts
     * reuse that fallback.
     */
    var mediaUrl: String? = media.localUrl

    /**
     * The same name and url always hex-encode to the same file name, so a thumbnail saved by one
     * instance is found by the next one for that camera.
     */
    private val thumbnailFileName =(media.name + media.url).toByteArray().toHexString()

    private val context: Context = binding.root.context

    private val libVlc: LibVLC
    private val mediaPlayer: MediaPlayer

    init {
        // Options for this LibVLC instance: audio output is off, and late frames are neither
        // dropped nor skipped.
        libVlc = LibVLC(
            context,
            arrayListOf(
                "--audio-time-stretch",
                "--no-audio",
                "--aout=none",
                "--no-sub-autodetect-file",
                "--swscale-mode=0",
                "--network-caching=400",
                "--no-drop-late-frames",
                "--no-skip-frames",
                "--avcodec-skip-frame",
                "--avcodec-hw=any"
            )
        )
        // The player is created from libVlc, which is why destroy releases the player before
        // LibVLC.
        mediaPlayer = MediaPlayer(libVlc)

        controlsShown = binding.controls.visibility == View.VISIBLE
        // Starts the auto-hide countdown right away; the controls are hidden only if playback is
        // running when it ends.
        fireControlTimer()

        // set up controls
        val parent = binding.videoView.parent as View
        // Each listener gets its own integer, 0 to 3, for the parent, the video view, play and
        // stop.
        parent.setOnClickListener(ControllerClickListener(this, 0))

        binding.videoView.setOnClickListener(ControllerClickListener(this, 1))

        mediaPlayer.setEventListener(PlayerEventListener(this))
        mediaPlayer.attachViews(binding.videoView, null, false, true)

        binding.playButton.setOnClickListener(ControllerClickListener(this, 2))
        binding.stopButton.setOnClickListener(ControllerClickListener(this, 3))

        // load thumbnail
        loadThumbnail()
    }

    fun destroy() {
        log.debug { "destroy: (${media.name})" }
        // Teardown runs in a separate Main coroutine, so destroy returns at once and the steps
        // finish later.
        CoroutineScope(Dispatchers.Main).launch {
            controlTimer.cancel()
            // stopPlayback saves a thumbnail first, but only if the player is still running.
            stopPlayback()
            controlJob?.cancel()
            delay(4000)
            // Views are detached, then the player released, then LibVLC, with a 1 second delay
            // between steps; any exception is logged and skips the remaining steps.
            try {
                log.debug { "destroy: (${media.name}) detaching views" }
                mediaPlayer.detachViews()
                delay(1000)
                log.debug { "destroy: (${media.name}) releasing MediaPlayer" }
                mediaPlayer.release()
                delay(1000)
                log.debug { "destroy: (${media.name}) releasing LibVLC" }
                libVlc.release()
            } catch (e: Exception) {
                log.error(e) { "destroy: (${media.name}) Error occurred while cleaning up." }
            }
        }
    }

    /**
     * Depth-first search that checks the view itself before its children in layout order and
     * returns the first TextureView found, or null if none is in the subtree; level only indents
     * the log line.
     */
    fun findTextureView(view: View, level: Int): TextureView? {
        log.debug { "findTextureView: (${media.name}) ${"".padStart(level, '\t')} view = $view" }
        when (view) {
            is TextureView -> {
                return view
            }
            is ViewGroup -> {
                val iterator = view.iterator()
                while (iterator.hasNext()) {
                    val tmp = findTextureView(iterator.next(), level + 1)
                    if (tmp != null) return tmp
                }
                return null
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Cancels any earlier pending hide, then after 5 seconds hides the controls only if the player
     * is running; if it is paused or stopped the controls stay and no new timer is started.
     */
    fun fireControlTimer() {
        log.debug { "fireControlTimer: (${media.name}) start" }
        controlJob?.cancel()
        controlJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5000)
            if (isPlaying()) {
                log.debug { "fireControlTimer: (${media.name}) hiding controls" }
                log.debug { "Hiding player controls." }

                binding.controls.visibility = View.GONE
                controlsShown = false
            }
            log.debug { "fireControlTimer: (${media.name}) end" }
        }
    }

    /**
     * Any exception from the player is logged and reported as not playing, so callers treat it as
     * stopped.
     */
    fun isPlaying(): Boolean {
        return try {
            mediaPlayer.isPlaying
        } catch (e: Exception) {
            log.error(e) { "isPlaying: (${media.name})" }
            false
        }
    }

    /**
     * A missing or undecodable file makes decodeFile return null without an exception, and
     * setThumbnail(null) then hides the thumbnail view; the view update switches back to Main.
     */
    fun loadThumbnail() {
        CoroutineScope(Dispatchers.IO).launch {
            var thumbnail: Bitmap?
            try {
                val file = File(context.cacheDir, thumbnailFileName)
                thumbnail = BitmapFactory.decodeFile(file.absolutePath)
            } catch (ex: Exception) {
                thumbnail = null
                log.error(ex) { "loadThumbnail: (${media.name}) Failed to load thumbnail." }
            }
            withContext(Dispatchers.Main) {
                setThumbnail(thumbnail)
                log.debug { "loadThumbnail: (${media.name}) thumbnail = $thumbnail" }
            }
        }
    }

    /**
     * Capture runs on Main.immediate because TextureView.getBitmap must be called on the UI
     * thread; a zero width or height means the surface is not laid out, so no capture is tried.
     */
    fun saveThumbnail(keepThumbnailOnNullScreenshot: Boolean) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val screenshot = if (binding.videoView.width > 0 && binding.videoView.height > 0) {
                val textureView = findTextureView(binding.videoView, 0)
                val bmp = textureView?.getBitmap()
                log.debug { "saveThumbnail: (${media.name}) captured screenshot $bmp" }
                bmp
            } else {
                log.debug { "saveThumbnail: (${media.name}) Video surface is currently hidden, failed to take screenshot." }
                null
            }
            log.debug { "saveThumbnail: (${media.name}) screenshot = $screenshot" }
            // A captured frame is written as PNG and shown even if the write fails; without a
            // frame, the previously cached file is decoded instead.
            val thumbnail = if (screenshot != null) {
                withContext(Dispatchers.IO) {
                    try {
                        FileOutputStream(File(context.cacheDir, thumbnailFileName)).use {
                            screenshot.compress(Bitmap.CompressFormat.PNG, 100, it)
                        }
                    } catch (ex: Exception) {
                        log.error(ex) { "saveThumbnail: (${media.name}) Failed to save thumbnail." }
                    }
                }
                screenshot
            } else {
                // no screenshot, fall back to the previously saved thumbnail
                withContext(Dispatchers.IO) {
                    try {
                        log.info { "saveThumbnail: (${media.name}) Screenshot failed. Attempting to load old thumbnail." }
                        val file = File(context.cacheDir, thumbnailFileName)
                        BitmapFactory.decodeFile(file.absolutePath)
                    } catch (ex: Exception) {
                        log.error(ex) { "saveThumbnail: (${media.name}) Failed to load old thumbnail." }
                        null
                    }
                }
            }
            // When keepThumbnailOnNullScreenshot is true, nothing on screen changes whatever was
            // captured, though a captured frame is still written to the file; stopPlayback passes
            // false.
            if (!keepThumbnailOnNullScreenshot) {
                setThumbnail(thumbnail)
            }
            log.debug { "saveThumbnail: (${media.name}) thumbnail = $thumbnail" }
        }
    }

    /**
     * A non-null bitmap shows the still and hides the video surface; null clears the still and
     * shows the video view only while the player is running.
     */
    fun setThumbnail(thumbnail: Bitmap?) {
        if (thumbnail != null) {
            binding.thumbnail.setImageDrawable(BitmapDrawable(context.resources, thumbnail))
            setThumbnailVisible(true)
            binding.videoView.visibility = View.GONE
        } else {
            binding.thumbnail.setImageDrawable(null)
            setThumbnailVisible(false)
            binding.videoView.visibility = if (isPlaying()) View.VISIBLE else View.GONE
        }
        log.debug { "thumbnail: (${media.name}) set to $thumbnail" }
    }

    fun setThumbnailVisible(visible: Boolean) {
        binding.thumbnail.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike toggleControls, this neither updates controlsShown nor restarts the auto-hide timer.
     */
    fun showControls() {
        log.debug { "showControls: (${media.name})" }
        binding.controls.visibility = View.VISIBLE
    }

    /**
     * Does nothing if already playing. Each start builds a new Media from mediaUrl with hardware
     * decoding and a per-media network-caching of 600, next to the 400 set for LibVLC.
     */
    fun startPlayback() {
        val playing = isPlaying()
        log.debug { "startPlayback: (${media.name}) isPlaying = $playing | isPaused = false" }
        if (!playing) {
            try {
                log.debug { "startPlayback: (${media.name}) playing ${media.url}" }
                if (mediaUrl.isNullOrEmpty()) {
                    log.warn { "No Local URL, fallback to url" }
                    mediaUrl = media.url
                }

                controlTimer.start()
                val vlcMedia = Media(libVlc, Uri.parse(mediaUrl))
                vlcMedia.setHWDecoderEnabled(true, false)
                vlcMedia.addOption(":network-caching=600")
                mediaPlayer.setMedia(vlcMedia)
                // The media has already been handed to the player through setMedia, so the local
                // handle is released before play.
                vlcMedia.release()
                mediaPlayer.play()
            } catch (ex: Exception) {
                log.error(ex) { "startPlayback: (${media.name}) Error starting playback." }
            }
        }
    }

    /**
     * Acts only while playing. When called on the main thread, Main.immediate runs the screenshot
     * capture in saveThumbnail before stop() below.
     */
    fun stopPlayback() {
        val playing = isPlaying()
        log.debug { "stopPlayback: (${media.name}) isPlaying = $playing" }

        if (playing) {
            saveThumbnail(false)
            try {
                mediaPlayer.stop()
            } catch (ex: Exception) {
                log.error(ex) { "stopPlayback: (${media.name}) Error stopping playback." }
            }
        }
    }

    /**
     * Flips the stored flag rather than reading the view's visibility, then restarts auto-hide so
     * a shown panel gets another 5 seconds.
     */
    fun toggleControls() {
        log.debug { "toggleControls: (${media.name}) controlsShown = $controlsShown" }
        controlsShown = !controlsShown
        if (controlsShown) {
            showControls()
        } else {
            log.debug { "Hiding player controls." }
            binding.controls.visibility = View.GONE
        }
        fireControlTimer()
    }
}
