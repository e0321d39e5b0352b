/*
 * Maps a network divination block to the shared model.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.DivinationModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.DivinationModelNet

/**
 * Преобразовывает сетевую модель DivinationModelNet в KMM модель DivinationModelKmm.
 */
internal fun DivinationModelNet.toKmm(): DivinationModelKmm? {
    // Without a title the result is null. A missing description becomes empty, and a missing
    // new-year flag counts as false.
    return DivinationModelKmm(
        title ?: return null,
        description ?: "",
        isNewYearTheme = isNewYearTheme ?: false
    )
}
