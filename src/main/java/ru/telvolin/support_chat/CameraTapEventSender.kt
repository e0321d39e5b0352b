/*
 * Forwards the camera-tap analytics event first, then emits a request on the view model's file
 * channel to pick an image from the camera.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal class CameraTapEventSender(
    private val viewModel: ChatViewModel
) {
    suspend fun send() {
        viewModel.supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromCameraTap)
        viewModel.fileDownloadEventsChannel.emit(PickFromCamera)
    }
}
