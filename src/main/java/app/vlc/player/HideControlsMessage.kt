/*
 * Builds the log line for hiding controls, with the media name read when invoked.
 */
package app.vlc.player

import kotlin.jvm.internal.Lambda

class HideControlsMessage(
    private val controller: VlcPlayerController
): Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "hideControls: (${controller.media.name})"
    }
}
