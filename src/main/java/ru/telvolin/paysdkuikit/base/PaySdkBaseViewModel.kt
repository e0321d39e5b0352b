/*
 * Base view model that gathers RxJava subscriptions through untilCleared and disposes them all
 * when the model is cleared or when an observed lifecycle owner pauses.
 */
package ru.telvolin.paysdkuikit.base

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal abstract class PaySdkBaseViewModel : ViewModel(), DefaultLifecycleObserver, LifecycleEventObserver {

    private val viewModelDisposable = CompositeDisposable()

    /**
     * Adds the subscription to the shared container and returns the same instance, so the call can
     * end a subscribe chain.
     */
    protected fun Disposable.untilCleared(): Disposable {
        viewModelDisposable.add(this)
        return this
    }

    @CallSuper
    override fun onCleared() {
        viewModelDisposable.clear()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)

        // Pausing runs the same disposal as onCleared. Clear keeps the container usable, so
        // subscriptions added after resuming are still collected.
        onCleared()
    }
}
