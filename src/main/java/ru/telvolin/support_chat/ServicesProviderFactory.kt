/*
 * On each call, creates a DownloadOperatorImageUseCase from the ChatRepository and ChatFileUtils
 * resolved from the chat dependency container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal val servicesProviderFactory: () -> DownloadOperatorImageUseCase = {
    val container = ChatDependencies.container
    val chatRepository = container.resolve(typeOf<ChatRepository>()) as ChatRepository
    val provideService = container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
    DownloadOperatorImageUseCase(chatRepository, provideService)
}
