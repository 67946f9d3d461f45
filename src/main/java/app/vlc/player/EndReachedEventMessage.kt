/*
 * Builds the log line for an EndReached event, reading the controller's media name when invoked.
 */
package app.vlc.player

import kotlin.jvm.internal.Lambda

class EndReachedEventMessage(
    private val controller: VlcPlayerController
): Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "processEvent: (${controller.media.name}) event = EndReached"
    }
}
