package cc

import mu.KotlinLogging

/** Loggers of the intercom handler and of the call receiver. */
val handlerLogger = KotlinLogging.logger("ComelitHandler")
val receiverLogger = KotlinLogging.logger("ComelitCallReceiver")

/** Callback slot of the intercom handler (nothing sets it). */
interface HandlerCallback
