/*
 * Builds the log line for an event with no dedicated handling, printing its type code in hex; for
 * example, type 259 prints as 0x103.
 */
package app.vlc.player

import kotlin.jvm.internal.Lambda
import org.videolan.libvlc.MediaPlayer

class OtherEventMessage(
    private val controller: VlcPlayerController,
    private val event: MediaPlayer.Event
): Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "processEvent: (${controller.media.name}) event = other (0x${event.type.toString(16)})"
    }
}
