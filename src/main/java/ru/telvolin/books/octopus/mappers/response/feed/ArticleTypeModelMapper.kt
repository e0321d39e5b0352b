/*
 * Maps a network article type to the shared model and rejects it when the id is missing.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.ArticleTypeModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.ArticleTypeModelNet

/**
 * Преобразовывает сетевую модель ArticleTypeModelNet в KMM модель ArticleTypeModelKmm.
 */
internal fun ArticleTypeModelNet.toKmm(): ArticleTypeModelKmm? {
    // A missing id ends the mapping with null, and a missing name becomes an empty string.
    return ArticleTypeModelKmm(
        id = id ?: return null,
        name = name ?: ""
    )
}
