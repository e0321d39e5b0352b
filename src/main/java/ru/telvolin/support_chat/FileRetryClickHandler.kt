/*
 * Handles taps on an operator image: if the file has a URL and its progress is complete, it emits
 * an OpenFileAction with the item id and file name.
 */
package ru.telvolin.support_chat

import android.view.View

internal class FileRetryClickHandler(
    private val item: OperatorImageAttachmentItem,
    private val controller: MessageController
) : (View) -> Unit {
    override fun invoke(view: View) {
        val fileInfo = item.attachmentInfo
        if (fileInfo.fileUrl != null && Progress.isCompleted(fileInfo.progress)) {
            controller.clickEventFlow.tryEmit(
                OpenFileAction(item.id, item.attachmentInfo.fileName, false)
            )
        }
    }
}
