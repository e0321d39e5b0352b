/*
 * Click handler that forwards the dialog model's additional button to the controller's
 * mapButtonsCallBack, and does nothing when that button is null.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel

internal class ShowFragmentEndDialogAdditionalButtonClick(
    private val fragmentData: FragmentEndDialogModel,
    private val controller: PodcastReadServiceController
) : () -> Unit {
    override fun invoke() {
        fragmentData.additionalButton?.let { controller.mapButtonsCallBack(it) }
    }
}
