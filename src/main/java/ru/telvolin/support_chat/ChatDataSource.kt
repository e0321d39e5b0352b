package ru.telvolin.support_chat

/**
 * The chat's data source, built over the history API and the dispatchers.
 */
class ChatDataSource(
    private val api: SessionProvider2,
    private val dispatchers: AppDispatchers
)
