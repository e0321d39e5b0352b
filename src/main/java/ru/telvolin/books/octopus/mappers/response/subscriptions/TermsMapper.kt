/*
 * Maps network terms into their KMM model: a missing type yields null, missing text becomes empty,
 * and a missing icons count becomes 0.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.TermsKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.TermsNet

public fun TermsNet.toKmm(): TermsKmm? {
    return TermsKmm(
        text = text.orEmpty(),
        type = type?.toKmm() ?: return null,
        iconsCount = iconsCount ?: 0
    )
}
