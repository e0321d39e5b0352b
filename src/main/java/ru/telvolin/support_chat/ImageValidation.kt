package ru.telvolin.support_chat

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An image to check before it is sent: its uri as text. */
class ValidateImageRequest(val fileUri: String)

/** The image can be sent. */
object ImageValid

/**
 * Checks the image at [path] by the limits picked files have (ValidateDocumentUseCase): one that can't
 * be read gives [EmptyAction], one over [ChatFileUtils.MAX_FILE_SIZE] [FileSizeExceededState], any
 * other [ImageValid].
 */
internal suspend fun ChatFileUtils.checkImage(path: String): Any = withContext(Dispatchers.IO) {
    val uri = Uri.parse(path)
    when {
        !isFileAvailable(uri) -> EmptyAction.instance
        !isFileSizeAllowed(uri) -> FileSizeExceededState("${ChatFileUtils.MAX_FILE_SIZE / (1024 * 1024)} MB")
        else -> ImageValid
    }
}
