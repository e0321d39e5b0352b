/*
 * A no-argument callback that, each time it is invoked, applies the dialog model's main button
 * through the controller's mapButtonsCallBack.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel

class ShowFragmentEndDialogEntityLambda(
    private val controller: ReadServiceController,
    private val fragmentData: FragmentEndDialogModel,
) : () -> Unit {

    override fun invoke() {
        // with(controller) makes the controller the receiver that the mapButtonsCallBack call is
        // resolved against.
        with(controller) { fragmentData.mainButton.mapButtonsCallBack() }
    }
}
