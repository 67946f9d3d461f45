package androidx.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineDispatcher] that hands its blocks to a [DispatchQueue], going through
 * the main dispatcher when that one needs a dispatch or the queue can run.
 */
internal class PausingDispatcher : CoroutineDispatcher() {
    val queue = DispatchQueue()
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val main = Dispatchers.Main.immediate
        // Going through main keeps enqueueing on the main thread. When already on main and paused,
        // the block just waits in the queue.
        if (main.isDispatchNeeded(context) || queue.canRun()) {
            main.dispatch(context, Runnable { queue.enqueue(block) })
        } else {
            queue.enqueue(block)
        }
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Returns false only on main with a running queue, so the block then runs inline without
        // dispatch.
        return Dispatchers.Main.immediate.isDispatchNeeded(context) || !queue.canRun()
    }
}
