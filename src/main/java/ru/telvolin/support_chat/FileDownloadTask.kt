package ru.telvolin.support_chat

import java.io.File
import java.io.IOException

/**
 * Blocking download of an attachment into [file], resuming from what is already on disk. Chat
 * failures and I/O errors become ErrorResult; the file keeps the bytes written so far.
 */
internal class FileDownloadTask(
    private val file: File,
    private val progressHandler: (progress: Progress) -> Unit,
    private val transfer: ChatFileTransfer,
    private val attachment: Attachment,
) : () -> HistoryResult {
    override fun invoke(): HistoryResult = try {
        transfer.downloadFile(attachment.fileUrl!!, file, true, progressHandler)
        SuccessResult(Unit)
    } catch (e: ChatException) {
        ErrorResult(e)
    } catch (e: IOException) {
        ErrorResult(WrappedErrorException(e))
    }
}
