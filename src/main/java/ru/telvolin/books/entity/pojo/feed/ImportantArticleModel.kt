/*
 * Holds an article with a description; as a plain class rather than a data class, it compares by
 * reference.
 */
package ru.telvolin.books.entity.pojo.feed

class ImportantArticleModel(
    val id: Int,
    val name: String,
    val articleType: ArticleTypeModel?,
    val coverUrl: String,
    val description: String
)
