package ru.telvolin.support_chat

import android.net.Uri
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal suspend fun processGalleryItems(items: List<ContentUri>, chat: ChatViewModel2) {
    // Keys are the items, so equal items collapse into one entry. The map keeps insertion order,
    // so uploads follow the picked order.
    val validationResults = buildMap {
        items.forEach { item ->
            val fileUploadRequest = FileUploadRequest(fileUri = item.content)
            put(item, chat.validateGalleryImageUseCase.invoke(fileUploadRequest))
        }
    }

    // Items whose result is none of these three types are neither uploaded nor reported.
    val validItems = validationResults.filterValues { it is ImageValid }.keys
    val failedSizeMultipleImages = validationResults.filterValues { it is FileSizeExceededState }.keys
    val failedFileFormatMultipleImages = validationResults.filterValues { it is FileErrorState }.keys

    failedSizeMultipleImages.forEach { item ->
        chat.supportAppMetrica.forwardEvent(
            ChatMetricaEvent.SendFromGalleryFailure(
                fileFormat = chat.getFileNameFromPath(item.content),
                error = "Wrong size",
            )
        )
    }
    failedFileFormatMultipleImages.forEach { item ->
        chat.supportAppMetrica.forwardEvent(
            ChatMetricaEvent.SendFromGalleryFailure(
                fileFormat = chat.getFileNameFromPath(item.content),
                error = "Wrong format",
            )
        )
    }

    if (failedSizeMultipleImages.isNotEmpty()) {
        // Names that resolve to null are dropped, so an event can list fewer files than failed.
        chat.uiEventsChannel.emit(
            IncompressibleMultipleImages(
                failedSizeMultipleImages.mapNotNull { chat.chatFileUtils.getFileNameFromPath(Uri.parse(it.content)) },
            ),
        )
    }

    if (failedFileFormatMultipleImages.isNotEmpty()) {
        chat.uiEventsChannel.emit(
            FailedFilesEvent(
                failedFileFormatMultipleImages.mapNotNull { chat.chatFileUtils.getFileNameFromPath(Uri.parse(it.content)) },
            ),
        )
    }

    chat.uploadGalleryImages(validItems.map { it.content })
}
