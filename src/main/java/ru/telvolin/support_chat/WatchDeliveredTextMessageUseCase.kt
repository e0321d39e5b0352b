package ru.telvolin.support_chat

import kotlinx.coroutines.flow.SharedFlow

/**
 *  This class is used to retrieve [ChatState] from repository
 *
 * @param chatRepository repository holding the chat state
 */
class WatchDeliveredTextMessageUseCase(
    private val chatRepository: ChatStore
): UnitCallback {

    override fun invoke(params: Unit): SharedFlow<String> {
        // Any ChatStore that is not ChatRepositoryImpl throws ClassCastException.
        return (chatRepository as ChatRepositoryImpl).messageIdFlow
    }

}
