/*
 * Loads the stored history for a session key on the IO dispatcher, then sends each entry that is
 * not a button entry to the chat store as a message.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchMoreHistoryUseCase(
    private val historyRepository: HistoryRepository,
    private val chatRepository: ChatStore,
) {
    /**
     * Errors from the local load are returned unchanged; otherwise the result is always
     * UseCaseSuccess(Unit).
     */
    suspend fun loadHistory(params: LoadHistoryParams): AbstractValueSupplier {
        // Each element of a successful result is cast to ValueProvider and unwrapped; a payload
        // that is not a list, or an element of another type, throws ClassCastException.
        val history = when (val result = withContext(Dispatchers.IO) { historyRepository.getSessionByKey(params.id) }) {
            is SuccessResult -> (result.data as List<*>).map { (it as ValueProvider).value }
            else -> return result
        }
        if (history.isEmpty()) return SuccessResult(Unit)

        // Button entries are skipped; every other entry must be a ChatMessage and is sent in list
        // order.
        history
            .filter { it !is BotButtons }
            .forEach {
                chatRepository.sendMessage(it as ChatMessage)
            }

        return SuccessResult(Unit)
    }
}
