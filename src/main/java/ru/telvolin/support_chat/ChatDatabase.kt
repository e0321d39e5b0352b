/*
 * Exposes a ChatDatabaseImpl only through the ChatDatabaseContract interface. ChatDatabaseDelegate
 * is itself a ChatDatabaseContract, and each of its fifteen getters returns the same-named member
 * of the wrapped object with no extra logic. Because every call is forwarded, the delegate holds
 * no state of its own. What a getter returns depends only on the wrapped implementation.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl

/**
 * The constructor is internal, so only code in this module can create a delegate. Outside callers
 * receive one already wired to an implementation.
 */
class ChatDatabaseDelegate internal constructor(chatDatabase: ChatDatabaseImpl) : ChatDatabaseContract {
    /**
     * Typed as ChatDatabaseContract, so only interface members of the wrapped implementation are
     * reachable through this property.
     */
    val chatDatabase: ChatDatabaseContract = chatDatabase

    override fun getChatEventSink(): ChatEventSink {
        return chatDatabase.chatEventSink
    }

    override fun getChatStateListener(): ChatStateListener {
        return chatDatabase.chatStateListener
    }

    override fun getChatSettingsListener(): ChatSettingsListener {
        return chatDatabase.chatSettingsListener
    }

    override fun getChatNotifier(): ChatNotifier {
        return chatDatabase.chatNotifier
    }

    override fun getChatHistoryListener(): ChatHistoryListener {
        return chatDatabase.chatHistoryListener
    }

    override fun getChatAttachmentListener(): ChatAttachmentListener {
        return chatDatabase.chatAttachmentListener
    }

    override fun getUiStateMarker(): UiStateMarker {
        return chatDatabase.uiStateMarker
    }

    override fun getRequestSender(): RequestSender {
        return chatDatabase.requestSender
    }

    override fun getTokenDaoRef(): TokenDaoRef {
        return chatDatabase.tokenDaoRef
    }

    override fun getMarkerInterface(): MarkerInterface {
        return chatDatabase.markerInterface
    }

    override fun getChatEventMarker(): ChatEventMarker {
        return chatDatabase.chatEventMarker
    }

    override fun getChatStateMarker(): ChatStateMarker {
        return chatDatabase.chatStateMarker
    }

    override fun getChatListener(): ChatListener {
        return chatDatabase.chatListener
    }

    /**
     * The name and the return type differ here: getChatDependencies hands back the wrapped
     * object's chatDependencies, typed as SourceTypeDao.
     */
    override fun getChatDependencies(): SourceTypeDao {
        return chatDatabase.chatDependencies
    }

    override fun getMessageRepository(): MessageRepository {
        return chatDatabase.messageRepository
    }
}
