/*
 * Lambda that supplies the user-cancelled message text, built only when invoked.
 */
package session

val UserCancelledMessage = { "User Cancelled." }
