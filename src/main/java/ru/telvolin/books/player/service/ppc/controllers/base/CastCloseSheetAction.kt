/*
 * Function object that, when invoked, closes the bottom sheet through the given controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

internal class CastCloseSheetAction(private val controller: BottomSheetStateController) : () -> Unit {
    override operator fun invoke() = controller.closeBottomSheet()
}
