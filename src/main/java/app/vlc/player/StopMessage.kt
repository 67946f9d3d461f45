/*
 * Builds the log line for a stop request, naming the current media when invoked.
 */
package app.vlc.player

import kotlin.jvm.internal.Lambda

class StopMessage(
    private val controller: VlcPlayerController
): Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "stop: (${controller.media.name})"
    }
}
