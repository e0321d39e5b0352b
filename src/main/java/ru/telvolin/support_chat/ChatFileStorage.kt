/*
 * Runs chat file creation and deletion on the IO dispatcher, handing each job to its own lambda
 * object.
 */
package ru.telvolin.support_chat

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

class ChatFileStorage(
    val chatFileUtils: ChatFileUtils,
    private val dispatchers: AppDispatchers

) {
    /**
     * Suspends until CreateJpgFileNameLambda finishes on IO, then returns the content field of its
     * result.
     */
    suspend fun loadChatFile(): String = withContext(dispatchers.io, CreateJpgFileNameLambda(this)).content

    suspend fun deleteChatFile(filePath: String) {
        withContext(dispatchers.io, DeleteChatFileLambda(this, filePath))
    }

    companion object {
        /**
         * Ten seconds expressed in milliseconds, that is 10000.
         */
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }
}
