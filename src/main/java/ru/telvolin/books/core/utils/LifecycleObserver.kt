/*
 * Turns Android activity lifecycle events and Compose enter/leave events into callbacks, and into
 * flows that run only while a screen is active. MixLifecycleEventObserver merges both sources into
 * one resume/pause stream and drops repeats by checking a remembered last event. The flow
 * extensions map each event to either a fresh upstream flow or an empty one. transformLatest
 * cancels the running upstream whenever the next event arrives.
 */
package ru.telvolin.books.core.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

@Composable
fun MixLifecycleEventObserver(onEvent: (MixLifecycleEvent) -> Unit) {

    // Both observers below share this state, so a Compose launch followed by an activity resume
    // gives one ON_RESUME callback, not two.
    val lastEvent = remember {
        mutableStateOf<MixLifecycleEvent?>(null)
    }

    OnAndroidLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> lastEvent.notify(MixLifecycleEvent.ON_RESUME, onEvent)
            Lifecycle.Event.ON_PAUSE -> lastEvent.notify(MixLifecycleEvent.ON_PAUSE, onEvent)
            else -> Unit
        }
    }
    OnComposeLifecycleEvent { event ->
        when (event) {
            LifecycleEvent.ON_LAUNCH -> lastEvent.notify(MixLifecycleEvent.ON_RESUME, onEvent)
            LifecycleEvent.ON_DISPOSE -> lastEvent.notify(MixLifecycleEvent.ON_PAUSE, onEvent)
        }
    }
}

/**
 * Calls onEvent only when the event differs from the stored one; the first event always passes
 * because the state starts at null.
 */
private fun MutableState<MixLifecycleEvent?>.notify(
    event: MixLifecycleEvent,
    onEvent: (MixLifecycleEvent) -> Unit,
) {
    if (value != event) {
        value = event
        onEvent(event)
    }
}

@Composable
fun OnAndroidLifecycleEvent(
    onEvent: (event: Lifecycle.Event) -> Unit,
) {
    // The composition must be hosted in an AppCompatActivity, since any other context makes this
    // cast throw.
    val currentOwner by rememberUpdatedState(newValue = LocalContext.current as AppCompatActivity)
    // Keyed on the activity, so a new activity removes the old observer and registers a new one.
    DisposableEffect(currentOwner) {
        val lifecycle = currentOwner.lifecycle
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }

        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun OnComposeLifecycleEvent(
    onEvent: (event: LifecycleEvent) -> Unit,
) {
    // The Unit key runs the effect once per entry into composition: ON_LAUNCH fires on enter and
    // ON_DISPOSE on leave.
    DisposableEffect(Unit) {
        onEvent(LifecycleEvent.ON_LAUNCH)
        onDispose { onEvent(LifecycleEvent.ON_DISPOSE) }
    }
}

fun LifecycleEvent.toViewModelLifeCycleEvent() = when (this) {
    LifecycleEvent.ON_LAUNCH -> ViewModelScreenLifeCycleEvent.CREATED
    LifecycleEvent.ON_DISPOSE -> ViewModelScreenLifeCycleEvent.STOPPED
}

/**
 * Example: ON_LAUNCH starts collecting flow(), and a later ON_DISPOSE cancels it. Nothing is
 * emitted until the next ON_LAUNCH calls flow() again.
 */
fun <T> Flow<LifecycleEvent>.flowOnLaunch(flow: () -> Flow<T>): Flow<T> =
    transformLatest { event ->
        emitAll(
            when (event) {
                LifecycleEvent.ON_LAUNCH -> flow()
                LifecycleEvent.ON_DISPOSE -> emptyFlow()
            }
        )
    }

fun <T> Flow<MixLifecycleEvent>.flowOnResume(flow: () -> Flow<T>): Flow<T> =
    transformLatest { event ->
        emitAll(
            when (event) {
                MixLifecycleEvent.ON_RESUME -> flow()
                MixLifecycleEvent.ON_PAUSE -> emptyFlow()
            }
        )
    }

fun <T> Flow<ViewModelScreenLifeCycleEvent>.flowOnStartOrLaunch(flow: () -> Flow<T>): Flow<T> =
    transformLatest { event ->
        emitAll(
            when (event) {
                // Going from CREATED to STARTED also restarts the upstream, because every event
                // replaces the previous inner flow.
                ViewModelScreenLifeCycleEvent.CREATED, ViewModelScreenLifeCycleEvent.STARTED -> flow()
                ViewModelScreenLifeCycleEvent.STOPPED -> emptyFlow()
            }
        )
    }

fun <T> Flow<ViewModelScreenLifeCycleEvent>.viewModelLifecycleflowOnLaunch(flow: () -> Flow<T>): Flow<T> =
    transformLatest { event ->
        emitAll(
            when (event) {
                // Any event other than CREATED stops the upstream.
                ViewModelScreenLifeCycleEvent.CREATED -> flow()
                else -> emptyFlow()
            }
        )
    }
