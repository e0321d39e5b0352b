/*
 * Checks a picked file before sending and returns the input panel state to show. The URI string is
 * parsed and resolved to a file path. With no path, or if either check throws, the result is
 * IdleState.
 */
package ru.telvolin.support_chat

import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateDocumentUseCase(private val chatFileUtils: ChatFileUtils) {
    suspend fun prepareFile(file: FileUri): ChatInputPanelState {
        val uri = Uri.parse(file.uri)
        val filePath = chatFileUtils.resolveFilePath(uri)
        return if (filePath != null) {
            try {
                // Size is checked first on the IO dispatcher, so an oversized file gives
                // FileTooLargeState even if it is also unavailable.
                val sizeAllowed = withContext(Dispatchers.IO) { chatFileUtils.isFileSizeAllowed(uri) }
                if (!sizeAllowed) {
                    FileTooLargeState(uri, filePath)
                } else {
                    val available = withContext(Dispatchers.IO) { chatFileUtils.isFileAvailable(uri) }
                    if (!available) {
                        FileSizeErrorState(uri, filePath)
                    } else FileSendSuccess(uri, filePath)
                }
            } catch (e: Throwable) {
                IdleState.INSTANCE
            }
        } else IdleState.INSTANCE
    }
}
