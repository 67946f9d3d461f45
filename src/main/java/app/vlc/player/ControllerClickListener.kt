package app.vlc.player

import android.view.View
import app.vlc.player.LoggerProvider.log

/**
 * Taps on a tile player: 0 the frame and 1 the video toggle the controls, 2 the play button plays
 * or stops, 3 the stop button stops.
 */
class ControllerClickListener(private val controller: VlcPlayerController, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> controller.toggleControls()
            2 -> {
                log.debug(ClickingPlayMessage)
                if (controller.isPlaying()) controller.stopPlayback() else controller.startPlayback()
            }
            else -> controller.stopPlayback()
        }
    }
}
