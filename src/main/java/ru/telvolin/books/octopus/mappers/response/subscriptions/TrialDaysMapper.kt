/*
 * Maps trial days into their KMM model and never returns null: missing text becomes empty and a
 * missing value becomes 0.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.TrialDaysKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.TrialDaysNet

public fun TrialDaysNet.toKmm(): TrialDaysKmm {
    return TrialDaysKmm(
        text = text.orEmpty(),
        value = value ?: 0
    )
}
