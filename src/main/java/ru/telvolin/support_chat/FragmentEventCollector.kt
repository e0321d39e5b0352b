/*
 * Drains results already queued in the contract's channel so that stale ones are discarded. Then,
 * each time the fragment reaches STARTED, it runs PermissionGrantLoop over that channel, and
 * repeatOnLifecycle cancels the loop when the fragment drops below STARTED.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.telvolin.support_chat.helpers.PermissionHelper

/**
 * Очищает канал результатов контракта и, пока фрагмент в состоянии STARTED, обрабатывает новые результаты.
 */
internal class FragmentEventCollector(
    private val viewModel: PermissionHelper,
    private val contract: PermissionLauncher,
    private val fragment: Fragment
) {
    suspend fun collect() {
        // The !! throws if no channel is registered under the contract's set name.
        val channel = viewModel.channels[contract.contract.set.name]!!
        do {
            val result = channel.tryReceive()
        } while (result.isSuccess)

        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PermissionGrantLoop(channel, contract).run()
        }
    }
}
