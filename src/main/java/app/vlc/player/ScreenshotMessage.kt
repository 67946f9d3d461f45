/*
 * Builds the log line for a captured screenshot, including the media name and the bitmap's
 * toString output.
 */
package app.vlc.player

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

class ScreenshotMessage(
    private val controller: VlcPlayerController,
    private val bitmap: Bitmap
): Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "screenshot: (${controller.media.name}) bitmap = $bitmap"
    }
}
