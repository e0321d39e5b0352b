/*
 * On a tap on the files option, it logs a metrica event and then emits the event that opens the
 * file picker.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal class FilesTapTracker(
    private val owner: ChatViewModel
) {
    suspend fun track() {
        owner.supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromFilesTap)
        owner.fileDownloadEventsChannel.emit(OpenFilePicker)
    }
}
