/*
 * Validates each picked gallery item in turn through the chat's use case and sorts the items by
 * result type. It reports size failures and format failures to the UI as two separate events, then
 * hands the valid items to uploadGalleryImages. All dependencies are read from the passed
 * ChatViewModel.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal suspend fun processGalleryItems(items: List<ContentUri>, chat: ChatViewModel) {
    // The map is keyed by ContentUri, so a duplicate item is validated twice but kept once, with
    // its last result.
    val validationResults = buildMap {
        items.forEach { item ->
            val fileUploadRequest = ValidateImageRequest(fileUri = item.uri)
            put(item, chat.validateGalleryImageUseCase.invoke(fileUploadRequest))
        }
    }

    // Results of any other type land in none of the three sets, so those items are neither
    // reported nor uploaded.
    val validItems = validationResults.filterValues { it is ImageValid }.keys
    val failedSizeMultipleImages = validationResults.filterValues { it is FileSizeExceededState }.keys
    val failedFileFormatMultipleImages = validationResults.filterValues { it is FileErrorState }.keys

    failedSizeMultipleImages.forEach { item ->
        ChatMetricaEvent.SendFromGalleryFailure(
            error = "Wrong size",
            fileFormat = chat.getFileNameFromPath(item.uri),
        )
    }
    failedFileFormatMultipleImages.forEach { item ->
        ChatMetricaEvent.SendFromGalleryFailure(
            fileFormat = chat.getFileNameFromPath(item.uri),
            error = "Wrong format",
        )
    }

    if (failedSizeMultipleImages.isNotEmpty()) {
        chat.uiEventsChannel.emit(
            IncompressibleMultipleImages(
                failedSizeMultipleImages.mapNotNull { chat.chatFileUtils.getFileNameFromPath(it.uri) },
            ),
        )
    }

    if (failedFileFormatMultipleImages.isNotEmpty()) {
        chat.uiEventsChannel.emit(
            FailedFilesEvent(
                failedFileFormatMultipleImages.mapNotNull { chat.chatFileUtils.getFileNameFromPath(it.uri) },
            ),
        )
    }

    uploadGalleryImages(validItems.toList(), chat)
}
