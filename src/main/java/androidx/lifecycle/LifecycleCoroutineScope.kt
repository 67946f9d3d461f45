package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * [CoroutineScope] tied to a [Lifecycle].
 */
abstract class LifecycleCoroutineScope : CoroutineScope {
    /**
     * The lifecycle whose state gates blocks launched through helpers such as launchWhenStarted.
     */
    abstract val lifecycle: Lifecycle
}
