/*
 * Returns checkContentAccess's result for one content model, using the client offer taken from the
 * access information's offer state and the controller's readButtonStateApi; the offer is read each
 * time run is called.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.entity.extension.checkContentAccess
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsAccessInformation

internal class ReadButtonsCheck(
    private val contentModel: MultiCardModel,
    private val info: ReadButtonsAccessInformation,
    private val controller: MultiCardController
) {

    suspend fun run(): Boolean {
        val clientOffer = info.offerState.clientOffer
        return checkContentAccess(contentModel, clientOffer, controller.readButtonStateApi)
    }
}
