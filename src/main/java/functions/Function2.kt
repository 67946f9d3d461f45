/*
 * Two-argument function contract; apply combines a P1 and a P2 into an R.
 */
package functions

import kotlin.Function

interface Function2<P1, P2, R> : Function<R> {
    fun apply(p1: P1, p2: P2): R
}
