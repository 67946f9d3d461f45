/*
 * Delivers each set value at most once. setValue raises a shared pending flag, and each observer
 * is wrapped so it forwards a change only if it clears that flag first.
 */
package session

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only a warning: the first observer to clear the shared flag gets the value, and the rest
        // get nothing.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Passes a value on only once after it has been set.
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue, because that call notifies active observers at
        // once.
        pending.set(true)
        super.setValue(t)
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
