/*
 * Zero-argument callback that asks the controller to stop the timer for the content bound at
 * construction.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class StopTimerHandler(
    private val controller: BottomSheetStateController,
    private val content: MediaContentWithAuthors,
) : () -> Unit {
    override fun invoke() {
        controller.stopTimer(content)
    }
}
