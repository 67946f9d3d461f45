/*
 * Package-level logger that CallController's disconnect writes to.
 */
package app.intercom.call

import mu.KotlinLogging

val logger = KotlinLogging.logger {}
