/*
 * Checks or activates a promo code, optionally tied to a content id, through the Octopus
 * promo-code gateway. Both methods run the gateway call inside octopusErrorToThrowable with the
 * shared logger. They pass the response through responseInfoNotNull, then map only its data
 * payload into app types.
 */
package ru.telvolin.books.interactors.promocode

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.promocodes.CheckPromoCodeModel
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class PromoCodeInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    suspend fun checkPromoCode(promoCode: String, contentId: Int?): ServerData<CheckPromoCodeModel> =
        octopusErrorToThrowable(logger) {
            // PromoCodeMappers is entered with with() because its toAppData functions are member
            // extensions, and they are in scope only inside that object.
            octopus.promoCodeGateway.checkPromoCode(promoCode, contentId).responseInfoNotNull(logger)
                .mapData { with(PromoCodeMappers) { it.toAppData() } }
        }

    suspend fun activatePromoCode(promoCode: String, contentId: Int?): ServerData<Boolean> =
        octopusErrorToThrowable(logger) {
            val response = octopus.promoCodeGateway.activatePromoCode(promoCode, contentId)
                .responseInfoNotNull(logger)
            // Of the activation payload, only the result field is kept as the Boolean data.
            response.mapData { it.result }
        }
}
