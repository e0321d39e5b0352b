/*
 * Binds the controller's sleep-timer handler to one content item as a no-argument callback.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class SleepTimerClickAction(
    private val controller: PlayerScreenUiStateController,
    private val content: MediaContentWithAuthors?,
) : () -> Unit {

    override fun invoke() {
        // Null content skips the call.
        controller.onSleepTimerClick(content ?: return)
    }
}
