/*
 * Collects a flow into a callback only while the fragment's view lifecycle is at least RESUMED.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCollector(
    private val fragment: Fragment,
    private val flow: Flow<Any?>,
    private val collector: (Any?) -> Unit
) {
    suspend fun run() {
        // viewLifecycleOwner throws if the fragment has no view, so run must start after the view
        // is created.
        val lifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        // Collection is cancelled when the lifecycle drops below RESUMED and restarted on each
        // return to it. run suspends until the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { CollectFlowCoroutine(flow, collector).collect() }
    }
}
