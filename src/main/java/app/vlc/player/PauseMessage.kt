/*
 * Builds the log line for a pause request, naming the current media when invoked.
 */
package app.vlc.player

import kotlin.jvm.internal.Lambda

class PauseMessage(
    private val controller: VlcPlayerController
): Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "pause: (${controller.media.name})"
    }
}
