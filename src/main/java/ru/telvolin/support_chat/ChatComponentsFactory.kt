/*
 * Builds a new `MessageSender` on each call from services registered in `DefaultsHolder.defaults`.
 * Twenty-one dependencies are fetched with `resolve` and cast to their types. Only
 * `CacheFileProcessor` is optional: it is fetched with `resolveOrNull` and passed as null when it
 * is not registered. The object itself is a `Function0`, so it can be handed directly to anything
 * that takes a no-argument factory. Every lookup happens at invocation time, so all the required
 * services must already be registered by then. A service registered under one of these types with
 * the wrong class fails at its cast with `ClassCastException`.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatComponentsFactory: kotlin.jvm.functions.Function0<MessageSender?> {
    override fun invoke(): MessageSender {
        val defaults = DefaultsHolder.defaults
        val chatInteractor = defaults.resolve(typeOf<ChatInteractor>()) as ChatInteractor
        val stateMarker = defaults.resolve(typeOf<StateMarker>()) as StateMarker
        val chatStorage = defaults.resolve(typeOf<ChatStorage>()) as ChatStorage
        val activeDialogSource = defaults.resolve(typeOf<ActiveDialogSource>()) as ActiveDialogSource
        val userDatabaseBinding = defaults.resolve(typeOf<UserDatabaseBinding>()) as UserDatabaseBinding
        val sessionStorage = defaults.resolve(typeOf<SessionStorage>()) as SessionStorage
        val chatLocalSource = defaults.resolve(typeOf<ChatLocalSource>()) as ChatLocalSource
        val operatorTextMessageDataSource = defaults.resolve(typeOf<OperatorTextMessageDataSource>()) as OperatorTextMessageDataSource
        val attachmentMapper = defaults.resolve(typeOf<AttachmentMapper>()) as AttachmentMapper
        val clientFileMessageDataSource = defaults.resolve(typeOf<ClientFileMessageRepository>()) as ClientFileMessageRepository
        val clientImageMessageDataSource = defaults.resolve(typeOf<OperatorImageMessageStore>()) as OperatorImageMessageStore
        val operatorFileMessageDataSource = defaults.resolve(typeOf<OperatorFileMessageRepository>()) as OperatorFileMessageRepository
        val surveyDataSource = defaults.resolve(typeOf<SurveyRepository>()) as SurveyRepository
        val botTextMessageDataSource = defaults.resolve(typeOf<BotTextMessageRepository>()) as BotTextMessageRepository
        val messageInserter = defaults.resolve(typeOf<MessageInserter>()) as MessageInserter
        val chatLocalStorage = defaults.resolve(typeOf<ChatLocalStorage>()) as ChatLocalStorage
        val chatDatabaseAccessor = defaults.resolve(typeOf<ChatDatabaseAccessor>()) as ChatDatabaseAccessor
        val akService = defaults.resolve(typeOf<AkService>()) as AkService
        val chatLifecycleListener = defaults.resolve(typeOf<ChatLifecycleListener>()) as ChatLifecycleListener
        val idGenerator = defaults.resolve(typeOf<IdGenerator>()) as IdGenerator
        val chatFileUtils = defaults.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        val cacheFileProcessor = defaults.resolveOrNull(typeOf<CacheFileProcessor>()) as CacheFileProcessor?
        return MessageSender(
            chatInteractor,
            stateMarker,
            chatStorage,
            activeDialogSource,
            userDatabaseBinding,
            sessionStorage,
            chatLocalSource,
            operatorTextMessageDataSource,
            attachmentMapper,
            clientFileMessageDataSource,
            clientImageMessageDataSource,
            operatorFileMessageDataSource,
            surveyDataSource,
            botTextMessageDataSource,
            messageInserter,
            chatLocalStorage,
            chatDatabaseAccessor,
            akService,
            chatLifecycleListener,
            idGenerator,
            chatFileUtils,
            cacheFileProcessor
        )
    }
}
