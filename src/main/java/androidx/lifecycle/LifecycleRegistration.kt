package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Adds this scope as an observer of its lifecycle, or cancels the scope's
 * context when the lifecycle state is below [Lifecycle.State.INITIALIZED].
 */
internal fun LifecycleCoroutineScopeImpl.register() {
    // addObserver must run on the main thread. Immediate skips the extra post when already there.
    launch(Dispatchers.Main.immediate) {
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(this@register)
        } else {
            // Only DESTROYED is below INITIALIZED, so a dead lifecycle cancels the scope instead
            // of being observed.
            coroutineContext.cancel()
        }
    }
}
