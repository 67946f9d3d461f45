/*
 * One-argument function contract whose apply maps a P1 to an R.
 */
package functions

import kotlin.Function

interface Function1<P1, R> : Function<R> {
    fun apply(p: P1): R
}
