/*
 * Turns a network purchase-session reply into the shared model, substituting an empty string when
 * the session id is missing.
 */
package ru.telvolin.books.octopus.mappers.response.payment

import ru.telvolin.books.octopus.entity.response.payment.ClientsPurchasesSessionKmm
import ru.telvolin.books.octopus.network.entity.response.payment.ClientsPurchasesSessionNet

public fun ClientsPurchasesSessionNet.toKmm(): ClientsPurchasesSessionKmm {
    return ClientsPurchasesSessionKmm(sessionId ?: "")
}
