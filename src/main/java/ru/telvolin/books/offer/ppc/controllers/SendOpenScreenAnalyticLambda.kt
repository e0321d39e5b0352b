/*
 * Callable that bundles screen params and the offer name list into one OpenScreenAnalyticData, the
 * type SendOpenScreenAnalyticCollector consumes.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.books.offer.OfferNameInfo
import ru.telvolin.books.offer.models.ClientOfferScreenParams

internal class SendOpenScreenAnalyticLambda {
    suspend operator fun invoke(
        screenParams: ClientOfferScreenParams,
        offers: List<OfferNameInfo>,
    ) = OpenScreenAnalyticData(screenParams, offers)
}
