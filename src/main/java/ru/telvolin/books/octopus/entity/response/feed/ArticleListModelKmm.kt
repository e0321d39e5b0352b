/*
 * Holds a named, described list of articles together with a separate totalCount value.
 */
package ru.telvolin.books.octopus.entity.response.feed

class ArticleListModelKmm(
    val name: String,
    val description: String,
    val items: List<ArticleModelKmm>,
    val totalCount: Int
) {
}
