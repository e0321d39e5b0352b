/*
 * Maps a promo-code activation response into the shared model.
 */
package ru.telvolin.books.octopus.mappers.response.promocode

import ru.telvolin.books.octopus.entity.response.promocode.ActivatePromoCodeModelKmm
import ru.telvolin.books.octopus.network.entity.response.promocode.ActivatePromoCodeModelNet

/**
 * A missing result makes the return inside the argument list exit with null, while absent
 * analytics data simply stays null.
 */
fun ActivatePromoCodeModelNet.toKmm(): ActivatePromoCodeModelKmm? {
    return ActivatePromoCodeModelKmm(
        result = this.result ?: return null,
        analyticsData = this.analyticsData?.toKmm()
    )
}
