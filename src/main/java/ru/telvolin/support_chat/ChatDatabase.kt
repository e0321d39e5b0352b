package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl

/**
 * Each accessor forwards to the wrapped database unchanged and adds no behaviour of its own.
 */
internal class ChatDatabase(chatDatabase: ChatDatabaseImpl) : ChatDatabase2 {
    /**
     * Typed as ChatDatabase2, so only interface members of the wrapped implementation are
     * reachable through this property.
     */
    val chatDatabase: ChatDatabase2 = chatDatabase

    override fun chatEventSink(): ChatEventSink {
        return chatDatabase.chatEventSink()
    }

    override fun chatStateListener(): ChatStateListener {
        return chatDatabase.chatStateListener()
    }

    override fun chatSettingsListener(): ChatSettingsListener {
        return chatDatabase.chatSettingsListener()
    }

    override fun chatNotifier(): ChatNotifier {
        return chatDatabase.chatNotifier()
    }

    override fun chatHistoryListener(): ChatHistoryListener {
        return chatDatabase.chatHistoryListener()
    }

    override fun chatAttachmentListener(): ChatAttachmentListener {
        return chatDatabase.chatAttachmentListener()
    }

    override fun uiStateMarker(): UiStateMarker {
        return chatDatabase.uiStateMarker()
    }

    override fun requestSender(): RequestSender {
        return chatDatabase.requestSender()
    }

    override fun tokenDaoRef(): TokenDaoRef {
        return chatDatabase.tokenDaoRef()
    }

    override fun markerInterface(): MarkerInterface {
        return chatDatabase.markerInterface()
    }

    override fun chatEventMarker(): ChatEventMarker {
        return chatDatabase.chatEventMarker()
    }

    override fun chatStateMarker(): ChatStateMarker {
        return chatDatabase.chatStateMarker()
    }

    override fun chatListener(): ChatListener {
        return chatDatabase.chatListener()
    }

    override fun chatDependencies(): ChatDependencies2 {
        return chatDatabase.chatDependencies()
    }

    override fun messageRepository(): MessageRepository {
        return chatDatabase.messageRepository()
    }
}
