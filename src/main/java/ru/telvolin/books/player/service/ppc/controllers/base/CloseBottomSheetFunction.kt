/*
 * Wraps the controller's closeBottomSheet call as a reusable no-argument function object.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

internal class CloseBottomSheetFunction(
    private val receiver: BottomSheetStateController,
) : () -> Unit {
    override fun invoke() = receiver.closeBottomSheet()
}
