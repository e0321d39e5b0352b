/*
 * Holds one article entry with its id, name and cover URL, and an article type that may be null.
 */
package ru.telvolin.books.entity.pojo.feed

data class ArticlesItemModel(
    val id: Int,
    val name: String,
    val articleType: ArticleTypeModel?,
    val coverUrl: String
)
