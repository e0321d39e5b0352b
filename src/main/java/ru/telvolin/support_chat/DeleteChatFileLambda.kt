package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the chat's temporary file at [filePath] (a content uri of the chat's file provider); any
 * other uri is left as it is.
 */
internal class DeleteChatFileLambda(
    private val storage: ChatFileStorage,
    private val filePath: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        storage.chatFileUtils.deleteTempFile(filePath)
    }
}
