/*
 * Card action that closes the bottom sheet first and then asks the controller to go to the
 * multi-card screen for the held content.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class MultiCardAction(
    private val controller: BottomSheetStateController,
    private val content: MediaContentWithAuthors,
) : () -> Unit {
    override operator fun invoke() {
        controller.closeBottomSheet()
        controller.goToMultiCard(content)
    }
}
