/*
 * Collects a flow into a callback while the fragment's view is STARTED, restarting collection each
 * time the view starts again.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private class ViewLifecycleFlowCollector<T>(
    private val fragment: Fragment,
    private val flow: Flow<T>,
    private val collector: (T) -> Unit
) {
    suspend fun start() {
        // This must run while the view exists, because viewLifecycleOwner throws otherwise.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collector(it) }
        }
    }
}
