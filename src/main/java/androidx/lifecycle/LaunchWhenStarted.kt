package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the given [block], run through [whenStateAtLeast] with
 * [androidx.lifecycle.Lifecycle.State.STARTED] on this scope's [Lifecycle].
 */
fun LifecycleCoroutineScope.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = launch {
    // Cancelling the returned Job stops the block. The block itself only runs while the state is
    // at least STARTED.
    lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
}
