/*
 * Supplies a log message embedding the given authentication result.
 */
package config

import app.association.AuthResult

class DeviceEventLog(val event: AuthResult) : () -> Any {
    override fun invoke(): Any = ">>>>>> Device event : $event"
}
