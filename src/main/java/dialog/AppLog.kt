package dialog

import mu.KLogger
import mu.KotlinLogging

object AppLog {

    /**
     * Created once, on first access to AppLog.
     */
    val log : KLogger = KotlinLogging.logger(LogNameThunk)

    // Only its class name is used, to derive the logger name.
    object LogNameThunk : () -> Unit {
        override fun invoke() {
        }
    }
}
