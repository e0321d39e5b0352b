package ru.telvolin.support_chat

/**
 *  This class is used to retrieve [ChatState] from repository
 *
 * @param chatRepository repository holding the chat state
 */
internal class ChatStateProvider2(
    private val chatRepository: ChatStore
): UnitCallback {

    override fun invoke(params: Unit): ChatState {
        // Any ChatStore that is not ChatRepositoryImpl throws ClassCastException.
        return (chatRepository as ChatRepositoryImpl).chatState
    }

}
