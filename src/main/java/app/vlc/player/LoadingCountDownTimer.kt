package app.vlc.player

import android.os.CountDownTimer
import android.util.Log

class LoadingCountDownTimer(
    private val controller: VlcPlayerController,
    millisInFuture: Long): CountDownTimer(millisInFuture, 1000) {
    /**
     * On timeout, stop; if the current URL is the local one, restart from media.url.
     */
    override fun onFinish() {
        controller.stopPlayback()

        if (controller.mediaUrl == controller.media.localUrl) {
            controller.mediaUrl = controller.media.url
            controller.startPlayback()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, e.g. 2999 ms logs 2.
        Log.e("Loading Timer", "seconds remaining: ${millisUntilFinished / 1000}")
    }
}
