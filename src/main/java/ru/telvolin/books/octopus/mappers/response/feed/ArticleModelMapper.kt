package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.ArticleModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.ArticleModelNet

/**
 * Преобразовывает сетевую модель ArticleModelNet в KMM модель ArticleModelKmm.
 */
internal fun ArticleModelNet.toKmm(): ArticleModelKmm? {
    // A null id or cover URL makes the article null. A missing name becomes an empty string.
    return ArticleModelKmm(
        id ?: return null,
        name ?: "",
        articleType?.toKmm(),
        coverUrl ?: return null
    )
}

/**
 * Преобразовывает список сетевых моделей ArticleModelNet в список KMM моделей ArticleModelKmm.
 */
internal fun List<ArticleModelNet>?.toKmm(): List<ArticleModelKmm>? {
    // A null list stays null. Only articles that fail to map are removed.
    return this?.mapNotNull { it.toKmm() }
}
