/*
 * Maps the network notice about the next coin charge to the shared model.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.ClientCoinsNextChargeKmm
import ru.telvolin.books.octopus.network.entity.response.feed.ClientCoinsNextChargeNet

/**
 * Преобразовывает сетевую модель ClientCoinsNextChargeNet в KMM модель ClientCoinsNextChargeKmm.
 */
internal fun ClientCoinsNextChargeNet.toKmm(): ClientCoinsNextChargeKmm? {
    // The text is required, and its absence yields null. A missing UTC charge date-time becomes an
    // empty string rather than a parsed date.
    return ClientCoinsNextChargeKmm(
        text ?: return null,
        newChargeDateTimeUtc ?: ""
    )
}
