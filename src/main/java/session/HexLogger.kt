/*
 * Formats bytes as spaced hex with one prefix: [0x0A, 0xFF] gives "0x0A FF".
 */
package session

import mu.KotlinLogging

object HexLogger {
  private val logger = KotlinLogging.logger {}

  fun ByteArray.toHexString(): String {
    return joinToString(separator = " ", prefix = "0x") {
      String.format("%02X", it)
    }
  }
}
