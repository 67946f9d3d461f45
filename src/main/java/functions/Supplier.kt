/*
 * Argument-free producer contract: each get() call returns an R.
 */
package functions

import kotlin.Function

interface Supplier<R> : Function<R> {
    fun get(): R
}
