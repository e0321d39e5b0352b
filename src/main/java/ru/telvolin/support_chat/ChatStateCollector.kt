/*
 * Watches the view model's connection state and calls onNetworkConnectionBecameGood on every
 * AVAILABLE emission; invoke suspends for as long as that flow keeps emitting.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.runningFold

internal class ChatStateCollector(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        viewModel.connectionState
            .runningFold(Pair<ConnectionState2?, ConnectionState2>(null, ConnectionState2.INITIAL)) { previousAndOldState, newState ->
                val previousState = previousAndOldState.second
                Pair(previousState, newState)
            }
            .collect { (_, newState) ->
                when (newState) {
                    ConnectionState2.AVAILABLE -> viewModel.onNetworkConnectionBecameGood()
                    ConnectionState2.UNAVAILABLE -> return@collect
                    else -> Unit
                }
            }
    }
}
