/*
 * Validates a gallery image URI, then either uploads it or forwards a failure metric with a
 * reason. In both cases it then publishes the validation result to the view model.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class GalleryImageSendFlow(val viewModel: ChatViewModel, val uri: String) {
    suspend fun run() {
        val imageResult = viewModel.validateGalleryImageUseCase.validate(ValidateImageRequest(uri))
        // Only ImageValid leads to an upload. Size, format and empty results each send
        // SendFromGalleryFailure with the file name and a fixed reason, and any other result does
        // nothing here.
        when (imageResult) {
            is ImageValid -> {
                viewModel.uploadGalleryImages(listOf(ContentUri(uri)))
            }
            is FileSizeExceededState -> viewModel.supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromGalleryFailure(viewModel.getFileNameFromPath(uri), "Wrong size"))
            is FileErrorState -> viewModel.supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromGalleryFailure(viewModel.getFileNameFromPath(uri), "Wrong format"))
            is EmptyAction -> viewModel.supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromGalleryFailure(viewModel.getFileNameFromPath(uri), "Image is invalid"))
            else -> Unit
        }
        // Runs after the branch in every case, including valid images, so observers get the result
        // only after uploadGalleryImages returns or the metric is forwarded.
        viewModel.imageValidationResults.emit(imageResult)
    }
}
