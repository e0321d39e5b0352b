/*
 * Binds the controller's hide-widget handler to one content item as a callback.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class HideWidgetClickAction(
    private val controller: PlayerScreenUiStateController,
    private val content: MediaContentWithAuthors?,
) : () -> Unit {

    override fun invoke() {
        // Does nothing when content is null.
        controller.onHideWidget(content ?: return)
    }
}
