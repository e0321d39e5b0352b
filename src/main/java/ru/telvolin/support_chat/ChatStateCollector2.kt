/*
 * Suspends while the fragment's view lifecycle lives, running ObserveAdapterFlowsAction each time
 * the lifecycle reaches STARTED and cancelling it when it drops below.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ChatStateCollector2(private val fragment: ChatFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveAdapterFlowsAction(fragment).invoke()
        }
    }
}
