package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs the given [block] on a [PausingDispatcher] whose queue is managed by a
 * [LifecycleController] for [minState]; the controller is finished once the block ends.
 */
suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T {
    // The controller observes the lifecycle, which needs the main thread.
    return withContext(Dispatchers.Main.immediate) {
        // the controller is bound to the parent job
        val job = coroutineContext[Job] ?: throw IllegalStateException(
            "when[State] methods should " +
                    "have a parent job"
        )
        // A new dispatcher and queue per call, so separate blocks pause independently.
        val dispatcher = PausingDispatcher()
        // The controller pauses and resumes the queue with the lifecycle state and cancels the job
        // once the lifecycle is destroyed.
        val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcher.queue, job)
        try {
            withContext(dispatcher, block)
        } finally {
            // In finally, so the observer is removed when the block returns, throws or is
            // cancelled.
            controller.finish()
        }
    }
}
