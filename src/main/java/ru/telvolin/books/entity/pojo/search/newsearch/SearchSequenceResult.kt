/*
 * Names one sequence found by search together with its total count.
 */
package ru.telvolin.books.entity.pojo.search.newsearch

import androidx.annotation.Keep

@Keep
data class SearchSequenceResult(
    val id: Int,
    val name: String,
    val totalCount: Int
)
