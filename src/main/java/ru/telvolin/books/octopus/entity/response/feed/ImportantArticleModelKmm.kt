/*
 * Immutable feed article entry; only articleType may be null.
 */
package ru.telvolin.books.octopus.entity.response.feed

data class ImportantArticleModelKmm(
    val id: Int,
    val name: String,
    val description: String,
    val articleType: ArticleTypeModelKmm?,
    val coverUrl: String,
)
