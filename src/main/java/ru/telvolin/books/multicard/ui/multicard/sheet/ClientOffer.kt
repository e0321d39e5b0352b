/*
 * Reports that the client offer was shown, but only for a payment card whose payment info is
 * already Data.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.multicard.entity.CardItem
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity

internal fun reportClientOfferShown(entity: CardItem, api: CommonMultiCardApi) {
    // The cast throws for any other CardItem, so callers must pass PaymentInformation only; any
    // other payment info state reports nothing.
    if ((entity as CardItem.PaymentInformation).paymentInfo is PaymentInfoUiEntity.Data) {
        api.onClientOfferShowed()
    }
}
