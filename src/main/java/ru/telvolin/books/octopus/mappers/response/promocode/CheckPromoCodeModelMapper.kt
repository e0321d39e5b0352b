/*
 * Maps a promo-code check response into the shared model, or to null when a required flag is
 * absent.
 */
package ru.telvolin.books.octopus.mappers.response.promocode

import ru.telvolin.books.octopus.entity.response.promocode.CheckPromoCodeModelKmm
import ru.telvolin.books.octopus.network.entity.response.promocode.CheckPromoCodeModelNet

/**
 * Both result and isWalletRegistrationRequired must be present, or the early return yields null;
 * the message, offer and additional data may stay null.
 */
fun CheckPromoCodeModelNet.toKmm(): CheckPromoCodeModelKmm? {
    return CheckPromoCodeModelKmm(
        result = this.result ?: return null,
        isWalletRegistrationRequired = this.isWalletRegistrationRequired ?: return null,
        informationMessage = this.informationMessage,
        offer = this.offer,
        additionalData = this.additionalData?.toKmm(),
    )
}
