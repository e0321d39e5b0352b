/*
 * Bundles the buttons state, offer state and pay roadmap event into one value that is compared by
 * equality.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.multicard.entity.extension.ButtonsState
import ru.telvolin.books.multicard.ui.multicard.payment.OfferState
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

data class ReadButtonsAccessInformation(
    val buttonsState: ButtonsState,
    val offerState: OfferState,
    val payRoadMapEvent: PayRoadMapEvent,
)
