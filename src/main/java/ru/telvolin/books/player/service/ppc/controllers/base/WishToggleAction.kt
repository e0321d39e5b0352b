/*
 * Action that closes the bottom sheet and sets the content's wish flag to the opposite of the
 * isWish value captured when the action was built.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class WishToggleAction(
    private val controller: BottomSheetStateController,
    private val content: MediaContentWithAuthors,
    private val isWish: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        controller.closeBottomSheet()
        // isWish is fixed, so invoking the same instance again sets the same value.
        controller.setWish(content, isWish.not())
    }
}
