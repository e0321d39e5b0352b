/*
 * Sends a stored operator file message as a video. It looks the message up by id, takes its cached
 * URI and sends the file at that URI's path. On failure, the message is saved with the
 * FILE_SEND_ERROR state before the error is returned. A success returns the cache URI, and an
 * unknown id returns a generic error.
 */
package ru.telvolin.support_chat

import android.net.Uri
import androidx.room.CoroutinesRoom
import java.io.File

internal suspend fun chatMessageFileLambda(repository: ChatRepositoryImpl, messageId: String): AbstractValueSupplier {
    return repository.operatorFileRepository.findFile(messageId)?.let { message ->
        val uri = (repository.chatFileUtils.getCacheUri(message.id).second as CacheUri).cache
        // The parsed URI must have a path, or the !! operator throws.
        val result = repository.interactor.sendVideoMessage(message, File(Uri.parse(uri).path!!))
        if (result is ErrorResult) {
            val fileRepository = repository.operatorFileRepository
            val failedMessage = message.copy(state = FileProgressState.FILE_SEND_ERROR)
            val dao = fileRepository.dao as FileMessageDaoImpl
            // The true flag runs the save inside a Room transaction.
            CoroutinesRoom.execute(dao.database, true, SaveFileMessageCallable(dao, fileRepository.toEntity(failedMessage)))
            ErrorResult(result.error)
        } else {
            SuccessResult(CacheUri(uri))
        }
    } ?: ErrorResult(GenericChatException(Exception("message not found in chat database")))
}
