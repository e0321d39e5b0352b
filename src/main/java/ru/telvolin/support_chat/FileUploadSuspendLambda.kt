/*
 * Saves the outgoing file message first, then loads the file for it, returning
 * loadFirstMessageFile's result.
 */
package ru.telvolin.support_chat

import java.io.File

private suspend fun ChatRepositoryImpl.fileUploadSuspendLambda(
    requestFileMessage: FileMessage,
    file: File,
) = run {
    fileMessageRepository.insertFileMessage(requestFileMessage)
    loadFirstMessageFile(
        sendingMessage = requestFileMessage,
        file = file,
    )
}
