/*
 * A no-argument callback that removes one chapter file by passing the link's fileId to the
 * controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.Link

/**
 * Действие, которое удаляет файл.
 *
 */
internal class RemoveFileAction(
    private val controller: LinksController,
    private val link: Link
) : () -> Unit {
    override fun invoke() {
        controller.removeFile(fileId = link.fileId)
    }
}
