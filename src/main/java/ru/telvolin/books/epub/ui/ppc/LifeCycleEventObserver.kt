/*
 * Forwards only resume and pause lifecycle events from MixLifecycleEventObserver to a
 * LifeCycleListener and drops every other event.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.core.utils.MixLifecycleEventObserver
import ru.telvolin.books.epub.ppc.LifeCycleListener

/**
 * Controller of main lifecycle events.
 *
 * @param listener listener.
 */
@Composable
internal fun LifeCycleEventObserver(listener: LifeCycleListener) {
    // Each ON_RESUME or ON_PAUSE received here triggers exactly one listener call.
    MixLifecycleEventObserver { event ->
        when (event) {
            MixLifecycleEvent.ON_RESUME -> listener.onResume()
            MixLifecycleEvent.ON_PAUSE -> listener.onPause()
            else -> {}
        }
    }
}
