/*
 * Maps a network article list to the shared model. Unlike the per-item mapper, it never returns
 * null.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.ArticleListModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.ArticleListModelNet

/**
 * Преобразовывает сетевую модель ArticleListModelNet в KMM модель ArticleListModelKmm.
 */
fun ArticleListModelNet.toKmm(): ArticleListModelKmm {
    // A missing name or description becomes an empty string, a null item mapping becomes an empty
    // list, and a missing total count becomes zero.
    return ArticleListModelKmm(
        name ?: "",
        description ?: "",
        items.toKmm() ?: emptyList(),
        totalCount ?: 0
    )
}
