package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Представляет эффект последовательности действий при нажатии на отправку изображения из Галереи.
 *
 * Выполняет следующие действия:
 *
 * 1. Отправляет событие [ChatMetricaEvent.SendFromGalleryTap] в аналитику.
 *
 * 2. Эмитит событие [FileDownloadEvents.DocumentOrImageSend] в VM.
 */
internal class SendFromGalleryTapEffect(private val viewModel: ChatViewModel) {

    suspend operator fun invoke() {
        // Analytics is forwarded before the emit, so the tap is recorded even if the emit suspends
        // or throws.
        viewModel.supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromGalleryTap)
        viewModel.fileDownloadEventsChannel.emit(FileDownloadEvents.DocumentOrImageSend)
    }
}
