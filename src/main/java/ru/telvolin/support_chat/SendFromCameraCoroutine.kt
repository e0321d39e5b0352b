/*
 * Validates a camera image path and uploads it through the view model when it is valid, or reports
 * a camera send failure to metrics for the two size results. Whatever the outcome, the result is
 * logged and emitted on the UI events channel.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class SendFromCameraCoroutine(private val viewModel: ChatViewModel, private val fileId: String) {

    suspend fun invoke() {
        val result = viewModel.validatePhotoImageUseCase.validate(ValidateImageRequest(fileId))
        // A result that matches no branch sends no metric but still reaches the log and the
        // channel.
        when (result) {
            is ImageValid -> {
                viewModel.uploadCameraImage(fileId)
            }

            is FileSizeExceededState -> {
                viewModel.supportAppMetrica.forwardEvent(
                    ChatMetricaEvent.SendFromCameraFailure(
                        viewModel.getFileNameFromPath(fileId),
                        "Wrong size"
                    )
                )
            }

            is EmptyAction -> {
                viewModel.supportAppMetrica.forwardEvent(
                    ChatMetricaEvent.SendFromCameraFailure(
                        viewModel.getFileNameFromPath(fileId),
                        "Wrong size"
                    )
                )
            }
        }
        viewModel.logger?.d(
            message = "Image validation state is $result",
            tag = "ChatFragmentViewModel"
        )
        viewModel.uiEventsChannel.emit(result)
    }
}
