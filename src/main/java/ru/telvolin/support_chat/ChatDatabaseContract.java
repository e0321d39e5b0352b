package ru.telvolin.support_chat;

/**
 * Exposes fifteen getters. Several of the returned types are implemented by the DAO classes here,
 * for example TokenDaoRef by UnsupportedDaoImpl.
 */
public interface ChatDatabaseContract {
    ChatSettingsListener getChatSettingsListener();

    TokenDaoRef getTokenDaoRef();

    MessageRepository getMessageRepository();

    ChatNotifier getChatNotifier();

    RequestSender getRequestSender();

    UiStateMarker getUiStateMarker();

    ChatEventSink getChatEventSink();

    ChatEventMarker getChatEventMarker();

    ChatAttachmentListener getChatAttachmentListener();

    MarkerInterface getMarkerInterface();

    ChatHistoryListener getChatHistoryListener();

    ChatListener getChatListener();

    ChatStateListener getChatStateListener();

    ChatStateMarker getChatStateMarker();

    SourceTypeDao getChatDependencies();
}
