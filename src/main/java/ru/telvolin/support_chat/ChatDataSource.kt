package ru.telvolin.support_chat

/**
 * The chat's data source, built over the history API and the dispatchers.
 */
class ChatDataSource(
    private val api: HistoryRepository,
    private val dispatchers: AppDispatchers
)
