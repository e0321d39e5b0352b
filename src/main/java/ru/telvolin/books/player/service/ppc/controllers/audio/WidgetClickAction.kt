/*
 * Binds the controller's widget-click handler to one content item as a callback.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class WidgetClickAction(
    private val controller: PlayerScreenUiStateController,
    private val content: MediaContentWithAuthors?,
) : () -> Unit {

    override fun invoke() {
        // Null content skips the call.
        controller.onWidgetClick(content ?: return)
    }
}
