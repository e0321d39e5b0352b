/*
 * Maps a network banner to the shared model, converting its type with the enum mapper.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.BannerModelKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.network.entity.response.feed.BannerModelNet

/**
 * Преобразовывает сетевую модель BannerModelNet в KMM модель BannerModelKmm.
 */
internal fun BannerModelNet.toKmm(): BannerModelKmm? {
    // The type is required: when it is null, the function returns null before the constructor
    // runs. Missing text becomes an empty string.
    return BannerModelKmm(
        (type ?: return null).toKmm(),
        text ?: ""
    )
}
