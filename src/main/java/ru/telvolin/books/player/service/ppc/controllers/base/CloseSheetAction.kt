/*
 * Invoking it only closes the bottom sheet through the held controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

internal class CloseSheetAction(private val controller: BottomSheetStateController) : () -> Unit {
    override operator fun invoke() = controller.closeBottomSheet()
}
