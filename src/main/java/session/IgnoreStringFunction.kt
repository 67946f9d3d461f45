/*
 * Does-nothing string callback, the default for the FormUtils watchers.
 */
package session

val IgnoreStringFunction: (String) -> Unit = {}
