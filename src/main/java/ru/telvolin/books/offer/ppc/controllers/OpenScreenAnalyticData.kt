/*
 * Holds the screen params together with the offer name list as analytic data for opening the
 * screen.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.books.offer.OfferNameInfo
import ru.telvolin.books.offer.models.ClientOfferScreenParams

internal class OpenScreenAnalyticData(
    val params: ClientOfferScreenParams,
    val offers: List<OfferNameInfo>
)
