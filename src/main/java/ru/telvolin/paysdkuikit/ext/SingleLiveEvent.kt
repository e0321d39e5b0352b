/*
 * A LiveData that delivers each set value at most once. setValue raises a pending flag, and a
 * wrapped observer forwards the value only if it atomically clears that flag. A value is therefore
 * not replayed to an observer that subscribes later.
 */
package ru.telvolin.paysdkuikit.ext

import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.Nullable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

internal class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Several observers may register, but only the first one to clear the flag gets each
        // value, which is why this warning is logged.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    private companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
