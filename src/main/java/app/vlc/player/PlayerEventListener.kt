package app.vlc.player

import android.view.View
import app.resources.DrawableResources
import app.vlc.player.LoggerProvider.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.videolan.libvlc.MediaPlayer

/**
 * The tile player's LibVLC events: the spinner while opening, the play/pause icon and controls,
 * the video shown on its first output, and one retry on the remote URL after the local one fails.
 */
class PlayerEventListener(private val controller: VlcPlayerController) : MediaPlayer.EventListener {
    override fun onEvent(event: MediaPlayer.Event) {
        val binding = controller.binding
        when (event.type) {
            MediaPlayer.Event.Vout -> {
                controller.controlTimer.cancel()
                log.debug(VoutEventMessage(controller))
                controller.setThumbnailVisible(false)
                CoroutineScope(Dispatchers.Main).launch { revealVideoLayoutCoroutine(controller) }
                binding.progressBar.visibility = View.GONE
            }
            MediaPlayer.Event.Opening -> {
                log.debug(OpeningEventMessage(controller))
                binding.progressBar.visibility = View.VISIBLE
            }
            MediaPlayer.Event.Buffering -> log.debug(BufferingEventMessage(controller))
            MediaPlayer.Event.Playing -> {
                log.debug(PlayingEventMessage(controller))
                // Cancelled before fireControlTimer starts the hide timer, so one timer is pending.
                controller.controlTimer.cancel()
                controller.setThumbnail(null)
                binding.playButton.setImageResource(DrawableResources.ic_cctv_pause)
                controller.fireControlTimer()
            }
            MediaPlayer.Event.Paused, MediaPlayer.Event.Stopped -> {
                controller.controlTimer.cancel()
                log.debug(if (event.type == MediaPlayer.Event.Paused) PausedEventMessage(controller) else StoppedEventMessage(controller))
                binding.playButton.setImageResource(DrawableResources.ic_cctv_play)
                binding.progressBar.visibility = View.GONE
                controller.showControls()
            }
            MediaPlayer.Event.EndReached -> {
                controller.controlTimer.cancel()
                log.debug(EndReachedEventMessage(controller))
                controller.stopPlayback()
            }
            MediaPlayer.Event.EncounteredError -> {
                controller.controlTimer.cancel()
                log.debug(EncounteredErrorEventMessage(controller))
                controller.stopPlayback()
                // Once on the remote URL, mediaUrl no longer holds the local one: a second error
                // only stops.
                if (controller.mediaUrl == controller.media.localUrl) {
                    controller.mediaUrl = controller.media.url
                    controller.startPlayback()
                }
            }
            // time and position updates are not logged
            MediaPlayer.Event.TimeChanged, MediaPlayer.Event.PositionChanged -> {}
            else -> log.debug(OtherEventMessage(controller, event))
        }
    }
}
