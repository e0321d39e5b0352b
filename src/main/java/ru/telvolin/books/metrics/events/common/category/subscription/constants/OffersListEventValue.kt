/*
 * Joins the analytic strings of several offers into one event value, with double underscores
 * between them.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.EventValue

class OffersListEventValue(
    offersNameList: List<OfferNameAnalyticInfo>
) : EventValue {
    /**
     * For example, offer "a" followed by trial subscription "b" gives "a__b_trial".
     */
    override val event: String =
        offersNameList.joinToString("__") { offerData ->
            offerData.toAnalyticString()
        }
}
