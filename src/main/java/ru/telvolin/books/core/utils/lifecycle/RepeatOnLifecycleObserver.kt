/*
 * Forwards the current LifecycleOwner's start and stop to a callback as screen lifecycle events.
 * It registers a fresh observer whenever the composition's owner changes.
 */
package ru.telvolin.books.core.utils.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

@Composable
fun RepeatOnLifecycleObserver(
    onLifecycleEvent: (ViewModelScreenLifeCycleEvent) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Fires STARTED and STOPPED on the owner's start and stop, and STOPPED on leaving or
    // before re-keying while the owner is started.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> onLifecycleEvent(ViewModelScreenLifeCycleEvent.STARTED)
                Lifecycle.Event.ON_STOP -> onLifecycleEvent(ViewModelScreenLifeCycleEvent.STOPPED)
                else -> Unit
            }
        }
        // addObserver brings a new observer up to the owner's current state. An already started
        // screen therefore gets ON_START, and thus STARTED, at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // The observer is removed by now, so this check stands in for the ON_STOP it will no
            // longer see. It keeps each STARTED paired with a STOPPED.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                onLifecycleEvent(ViewModelScreenLifeCycleEvent.STOPPED)
            }
        }
    }
}
