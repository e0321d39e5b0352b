/*
 * Fetches a chat file URI from the download use case, passing null.
 */
package ru.telvolin.support_chat

class LoadStateContinuation(private val owner: DownloadClientImageUseCase) {
    suspend fun invokeSuspend() = owner.getChatFileUri(null)
}
