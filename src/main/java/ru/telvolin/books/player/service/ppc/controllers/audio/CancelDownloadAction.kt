package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.Link

/**
 * Действие, которое будет использоваться для отмены загрузки файла.
 *
 */
internal class CancelDownloadAction(
    private val controller: LinksController,
    private val link: Link
) : () -> Unit {
    override fun invoke() {
        // Makes the same controller call as StopDownloadAction, so cancelling and stopping act
        // alike.
        controller.stopDownloadFile(fileId = link.fileId)
    }
}
