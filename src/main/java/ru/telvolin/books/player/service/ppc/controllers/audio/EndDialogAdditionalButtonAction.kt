/*
 * Zero-argument action that runs the end dialog model's additional button callback through the
 * controller, doing nothing when no additional button is set.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.book.buttons.BaseButton
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel

internal class EndDialogAdditionalButtonAction(
    private val fragmentData: FragmentEndDialogModel,
    private val controller: ReadServiceController
) : () -> Unit {

    override fun invoke() {
        // The call sits inside with(controller) so mapButtonsCallBack resolves with the controller
        // in scope.
        fragmentData.additionalButton?.let { button: BaseButton ->
            with(controller) { button.mapButtonsCallBack() }
        }
    }
}
