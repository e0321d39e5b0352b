/*
 * A no-argument callback that stops one file's download; it makes the same controller call as
 * CancelDownloadAction.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.Link

/**
 * Действие, которое будет использоваться для остановки загрузки.
 *
 */
internal class StopDownloadAction(
    private val controller: LinksController,
    private val link: Link
) : () -> Unit {
    override fun invoke() {
        controller.stopDownloadFile(fileId = link.fileId)
    }
}
