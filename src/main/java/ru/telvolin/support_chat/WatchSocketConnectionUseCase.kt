package ru.telvolin.support_chat

import kotlinx.coroutines.flow.StateFlow

/** The state of the chat's socket, for the chat screen to follow. */
class WatchSocketConnectionUseCase internal constructor(private val chatInteractor: ChatInteractor) {
    operator fun invoke(): StateFlow<ConnectionState> = chatInteractor.stateFlow()
}
