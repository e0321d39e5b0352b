/*
 * Click handler that passes the dialog model's main button to the controller's mapButtonsCallBack
 * on every invocation, with no null check, unlike the additional button handler.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel

internal class ShowFragmentEndDialogMainButtonClick(
    private val controller: PodcastReadServiceController,
    private val fragmentData: FragmentEndDialogModel
) : () -> Unit {
    override fun invoke() {
        controller.mapButtonsCallBack(fragmentData.mainButton)
    }
}
