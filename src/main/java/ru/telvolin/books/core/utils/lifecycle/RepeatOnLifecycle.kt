/*
 * Ties a suspend block to the provider's lifecycle state. repeatOnLifecycleLaunch starts
 * collection in viewModelScope, and repeatOnLifecycle relaunches the block on each STARTED.
 */
package ru.telvolin.books.core.utils.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

fun <T : ViewModel> T.repeatOnLifecycleLaunch(
    block: suspend CoroutineScope.() -> Unit
) {
    // The cast throws unless the ViewModel implements RepeatOnLifecycleProvider. The loop lasts
    // until viewModelScope is cancelled.
    viewModelScope.launch {
        (this@repeatOnLifecycleLaunch as RepeatOnLifecycleProvider).repeatOnLifecycle(block = block)
    }
}

// Запускает block при STARTED и отменяет его при STOPPED; запуски не пересекаются благодаря mutex
suspend fun RepeatOnLifecycleProvider.repeatOnLifecycle(
    block: suspend CoroutineScope.() -> Unit
): Nothing = coroutineScope {
    var launchedJob: Job? = null
    val startWorkEvent = ViewModelScreenLifeCycleEvent.STARTED
    val cancelWorkEvent = ViewModelScreenLifeCycleEvent.STOPPED
    val mutex = Mutex()
    try {
        lifecycleState.collect { event ->
            if (event == startWorkEvent) {
                launchedJob = launch {
                    mutex.withLock {
                        block()
                    }
                }
            } else if (event == cancelWorkEvent) {
                // A block still waiting on the mutex is cancelled before it runs.
                launchedJob?.cancel()
                launchedJob = null
            }
        }
    } finally {
        // Collecting a StateFlow never completes normally, hence the Nothing return type. This
        // runs on cancellation so the block cannot outlive the collector.
        launchedJob?.cancel()
    }
}
