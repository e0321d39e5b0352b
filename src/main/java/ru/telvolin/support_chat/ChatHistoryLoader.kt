package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Загружает сохранённую историю чата и заполняет ею базу данных
 */
class ChatHistoryLoader(
    private val historyRepository: HistoryRepository,
    private val chatRepository: ChatStore,
    private val userDataWrapper: TextWrapper
) {

    /**
     * Полностью очищает базу и докачивает чат из [ChatMarker.getOldStoredChatHistory],
     * затем пересохраняет в базу
     */
    suspend fun loadChatHistory(): AbstractValueSupplier {
        // The table is wiped before fetching, so on UseCaseError the local history is left empty.
        chatRepository.deleteAll()
        val dataResult = withContext(Dispatchers.IO) { historyRepository.getSession() }
        return when (dataResult) {
            is ErrorResult -> dataResult
            is SuccessResult -> {
                @Suppress("UNCHECKED_CAST")
                val loadedMessages = dataResult.data as List<ValueProvider>
                // если загруженных сообщений нет, то проверяем мажорную версию
                if (loadedMessages.isEmpty() && isNewVersion(userDataWrapper.text).not()) {
                    // если версия старая, то сбрасываем данные чата
                    chatRepository.resetData()
                    SuccessResult(Unit)
                } else {
                    // Sorting comes before filtering, so only the last message in ValueComparator
                    // order keeps its BotButtons; an empty list on a new version saves nothing.
                    loadedMessages
                        .sortedBy { (it.value as ChatMessage).timestamp }
                        .mapMessages()
                        .forEach {
                            chatRepository.saveMessage(it)
                        }
                    SuccessResult(Unit)
                }

            }
            else -> dataResult
        }
    }

    private fun isNewVersion(version: String?): Boolean {
        return try {
            // A null version counts as major 0; "3.1" gives 3 and passes, while a prefix like "v3"
            // throws and counts as old.
            val majorVersion = version?.substringBefore(".")?.toInt() ?: 0
            majorVersion >= 3
        } catch (e: NumberFormatException) {
            false
        }
    }

    // кнопки бота оставляются только у последнего сообщения
    private fun List<ValueProvider>.mapMessages() =
        filterIndexed { index, it -> it !is BotButtons || index == lastIndex }
}
