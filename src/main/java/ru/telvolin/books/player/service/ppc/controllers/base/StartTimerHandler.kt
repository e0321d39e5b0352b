/*
 * Forwards a start-timer event to the controller together with the content fixed at construction,
 * so callers supply only the event.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.StartTimerEvent

internal class StartTimerHandler(
    private val controller: BottomSheetStateController,
    private val content: MediaContentWithAuthors,
) : (StartTimerEvent) -> Unit {
    override fun invoke(event: StartTimerEvent) {
        controller.startTimer(event, content)
    }
}
