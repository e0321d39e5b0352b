package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.Link

/**
 * Действие, которое будет использоваться для загрузки файла аудиоглавы.
 *
 */
internal class DownloadFileAction(
    private val controller: LinksController,
    private val link: Link
) : () -> Unit {
    override fun invoke() {
        // Uses the link captured at creation, so later list updates do not change the target.
        controller.downloadFile(fileId = link.fileId)
    }
}
