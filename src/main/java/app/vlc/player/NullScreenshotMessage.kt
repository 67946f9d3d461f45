/*
 * Builds the log line for a screenshot that produced no bitmap, naming the current media.
 */
package app.vlc.player

import kotlin.jvm.internal.Lambda

class NullScreenshotMessage(
    private val controller: VlcPlayerController
): Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "screenshot: (${controller.media.name}) bitmap = null"
    }
}
