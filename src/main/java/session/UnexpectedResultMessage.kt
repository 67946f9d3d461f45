/*
 * Lambda that supplies a fixed message text, built only when invoked.
 */
package session

val UnexpectedResultMessage = { "Result First user. not sure what this is" }
