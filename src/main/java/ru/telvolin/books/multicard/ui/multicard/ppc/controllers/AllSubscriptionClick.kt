/*
 * Handles the all-offers button for one content id by reading the card list and client offer once,
 * then opening the client-offer screen tagged AllOffersButton.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.first
import ru.telvolin.books.multicard.di.api.MultiCardSubscribeButtonPlace

internal suspend fun CurtainCommandsController.allSubscriptionClick(contentId: Int) {
    // If the first state is not a success, has no items or has no card with contentId, the
    // function returns and nothing opens.
    val content = multiCardObserveProvider.state.first()
        .dataIfSuccess?.let {
            it.items?.firstOrNull { card -> card.id == contentId }
        } ?: return
    clientOfferObserveProvider.state.first().also {
        // With no offer, goToClientOffer is called without clientOffer; in both branches a true
        // result calls onNeedUpdateButton.
        if (it == null) {
            outputMultiCardApi.goToClientOffer(
                content = content,
                buttonPlace = MultiCardSubscribeButtonPlace.AllOffersButton,
                onResult = { needUpdate ->
                    if (needUpdate) onNeedUpdateButton()
                }
            )
        } else {
            outputMultiCardApi.goToClientOffer(
                content = content,
                buttonPlace = MultiCardSubscribeButtonPlace.AllOffersButton,
                clientOffer = it,
                onResult = { needUpdate ->
                    if (needUpdate) onNeedUpdateButton()
                }
            )
        }
    }
}
