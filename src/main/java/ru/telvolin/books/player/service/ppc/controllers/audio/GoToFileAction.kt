package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.player.service.ppc.providers.PlayerCommand

/**
 * Действие, которое будет использоваться для перехода к файлу главы.
 *
 */
internal class GoToFileAction(
    private val controller: LinksController,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The index is fixed at construction and is not checked against the current file list.
        controller.sendPlayerCommand(command = PlayerCommand.GoToFile(index))
    }
}
