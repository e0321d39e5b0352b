/*
 * The closed set of multicard analytics events: shows of the priority offer and of the two Mif
 * variants, and Mif button taps that carry the tapped button's text.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.TextModel

sealed class MultiCardAnalyticEvent {
    data class MifWithoutSubscriptionButtonTap(val buttonText: TextModel) : MultiCardAnalyticEvent()

    data object PriorityOfferShowed : MultiCardAnalyticEvent()

    data class MifWithSubscriptionButtonTap(val buttonText: TextModel) : MultiCardAnalyticEvent()

    data object MifWithSubscriptionShowed : MultiCardAnalyticEvent()

    data object MifWithoutSubscriptionShowed : MultiCardAnalyticEvent()
}
