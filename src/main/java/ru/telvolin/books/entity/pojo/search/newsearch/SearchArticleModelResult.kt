/*
 * Holds the text and cover link for one article found by search; every field is non-null.
 */
package ru.telvolin.books.entity.pojo.search.newsearch

import androidx.annotation.Keep

@Keep
data class SearchArticleModelResult(
    val id: Int,
    val name: String,
    val shortDescription: String,
    val articleTypeName: String,
    val coverUrl: String,
)
