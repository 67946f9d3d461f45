/*
 * After 500 ms, makes the video layout opaque, then shows the thumbnail 2000 ms later.
 */
package app.vlc.player

import kotlinx.coroutines.delay

suspend fun revealVideoLayoutCoroutine(controller: VlcPlayerController) {
    delay(500)

    controller.binding.videoLayout.alpha = 1f

    delay(2000)

    controller.setThumbnailVisible(true)
}
