package ru.telvolin.support_chat

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Deletes the chat's file at [filePath] (a file uri or a plain path); a missing file is left as it is.
 */
internal class DeleteChatFileLambda(
    private val storage: ChatFileStorage,
    private val filePath: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        File(Uri.parse(filePath).path ?: filePath).delete()
    }
}
