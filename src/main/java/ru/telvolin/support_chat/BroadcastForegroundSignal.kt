package ru.telvolin.support_chat

/**
 * The foreground signal, built over the app state provider and the chat's API service.
 */
class BroadcastForegroundSignal(
    private val appStateProvider: AppStateProvider,
    private val apiService: ChatApiService
)
