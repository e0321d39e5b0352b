/*
 * Holds a named, described page of article items and their total count, with every field
 * defaulting to empty or zero.
 */
package ru.telvolin.books.entity.pojo.feed

data class ArticleListModel(
    val name: String = "",
    val description: String = "",
    val items: List<ArticlesItemModel> = listOf(),
    val totalCount: Int = 0
)
