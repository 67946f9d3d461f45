/*
 * Lazily supplies the Bluetooth-on log text as a lambda returning a constant string.
 */
package session

val BluetoothOnMessage = { "Bluetooth is turned on" }
