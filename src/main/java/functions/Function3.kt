/*
 * Three-parameter function marker type, declaring no method beyond kotlin.Function.
 */
package functions

import kotlin.Function

interface Function3<P1, P2, P3, R> : Function<R>
