package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/** Marks the chat's message [messageId] as seen, run by [MakeGreetingOldUseCase] on the IO dispatcher. */
internal class RepositoryTextTask(
    private val repository: ChatRepositoryImpl,
    private val messageId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.markMessageOld(messageId)
    }
}
