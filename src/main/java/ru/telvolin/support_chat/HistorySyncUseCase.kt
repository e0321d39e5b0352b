package ru.telvolin.support_chat

class HistorySyncUseCase(
    private val historyRepository: ChatMarker,
    private val chatRepository: ChatStore,
) {
    /**
     * Errors from the local load are returned unchanged; otherwise the result is always
     * SuccessResult2(Unit).
     */
    suspend fun loadHistory(params: LoadHistoryParams): AbstractValueSupplier {
        val history = when (val result = historyRepository.loadAppealsFromLocal(params.id)) {
            is SuccessResult2 -> result.data as List<*>
            is ErrorResult2 -> return result
        }
        if (history.isEmpty()) return SuccessResult2(Unit)

        // Button entries are skipped; every other entry must be a ChatMessage or the cast throws.
        history
            .filter { it !is BotButtons }
            .forEach {
                chatRepository.sendMessage(it as ChatMessage)
            }

        return SuccessResult2(Unit)
    }
}
