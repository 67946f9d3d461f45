/*
 * Builds the log line for a play request, naming the current media when invoked.
 */
package app.vlc.player

import kotlin.jvm.internal.Lambda

class PlayMessage(
    private val controller: VlcPlayerController
): Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "play: (${controller.media.name})"
    }
}
