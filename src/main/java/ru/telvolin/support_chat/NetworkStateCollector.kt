/*
 * Handles each pair of connection states by checking the second against the first. Losing the
 * network stops the chat and shows the no-internet state, while some moves onto cellular or a
 * connected network stop the chat and restart the session. Because emit suspends through the
 * delay, the flow hands over the next pair only after the restart call returns.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Коллектор изменений состояния сети: останавливает чат и при восстановлении связи перезапускает его после задержки
class NetworkStateCollector(private val viewModel: ChatViewModel) :
    FlowCollector<Pair<ConnectionState2, ConnectionState2>> {

    override suspend fun emit(value: Pair<ConnectionState2, ConnectionState2>) {
        handleConnectivity(value)
    }

    private suspend fun handleConnectivity(state: Pair<ConnectionState2, ConnectionState2>) {
        // Only the second state picks the branch, and any other value of it does nothing.
        when (state.second) {
            ConnectionState2.NO_INTERNET -> {
                viewModel.stopChatUseCase.execute()
                viewModel.logger?.d(
                    message = "Stop chat because of no internet connection",
                    tag = "ChatFragmentViewModel"
                )
                // Compare-and-set retry loop: uiState ends as NoInternetViewState even if another
                // writer changes it during the loop.
                do {
                    val currentState = viewModel.uiState.value
                    val newState = NoInternetViewState.INSTANCE
                } while (!viewModel.uiState.compareAndSet(currentState, newState))
            }

            ConnectionState2.CELLULAR -> {
                // A restart happens when the first state is NO_INTERNET or CELLULAR, so CELLULAR
                // followed by CELLULAR restarts too, while CONNECTED followed by CELLULAR does
                // nothing.
                when (state.first) {
                    ConnectionState2.NO_INTERNET,
                    ConnectionState2.CELLULAR -> {
                        viewModel.stopChatUseCase.execute()
                        delay(ChatViewModel.RETRY_DELAY_MS)
                        ChatViewModel.startChatSession(viewModel)
                    }

                    else -> {}
                }
            }

            ConnectionState2.CONNECTED -> {
                // Only a move from NO_INTERNET restarts, and CELLULAR followed by CONNECTED does
                // nothing.
                when (state.first) {
                    ConnectionState2.NO_INTERNET -> {
                        viewModel.stopChatUseCase.execute()
                        delay(ChatViewModel.RETRY_DELAY_MS)
                        ChatViewModel.startChatSession(viewModel)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
