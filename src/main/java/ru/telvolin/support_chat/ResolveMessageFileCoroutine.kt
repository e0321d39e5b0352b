/*
 * Finds the stored operator image record for a message id, resolves its cached file and sends it
 * as a document message through the interactor. Success returns the cache URI string. A missing
 * record returns ErrorResult. A failed send also returns ErrorResult, after saving the record with
 * state FAILED in a Room transaction.
 */
package ru.telvolin.support_chat

import android.net.Uri
import androidx.room.CoroutinesRoom
import java.io.File

internal class ResolveMessageFileCoroutine(
    private val repository: ChatRepositoryImpl,
    private val messageId: String,
) {

    suspend fun resolve(): Any? {
        val imageStore = repository.operatorImageStore
        val imageEntity = imageStore.findById(messageId)

        if (imageEntity == null) {
            val message = "message not found in chat database"
            return ErrorResult(
                GenericChatException(
                    cause = Exception(message),
                )
            )
        }

        // Only the pair's second element is used, and its cache string must parse to a URI with a
        // path, or the !! below throws.
        val fileCacheUri = repository.chatFileUtils.getCachedFile(imageEntity.imageId).second
        val uriString = fileCacheUri.cache
        val path = Uri.parse(uriString).path!!
        val file = File(path)
        val result = repository.interactor.sendDocumentMessage(imageEntity, file)

        // Any non-error result counts as success and returns at once, skipping the failed-state
        // write.
        val error = when (result) {
            is ErrorResult -> result.exception
            else -> return SuccessResult(CacheUri(uriString))
        }
        // Store the failed state of the message before reporting the error
        val dao = imageStore.dao as OperatorImageDaoImpl
        CoroutinesRoom.execute(
            dao.database,
            true,
            OperatorImageUpdateCallable(dao, imageStore.toEntity(imageEntity.copy(state = Progress.FAILED))),
        )
        return ErrorResult(error)
    }
}
