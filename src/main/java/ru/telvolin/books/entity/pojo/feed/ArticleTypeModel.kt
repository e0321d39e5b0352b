/*
 * Pairs a numeric id with a display name for an article type.
 */
package ru.telvolin.books.entity.pojo.feed

data class ArticleTypeModel(
    val id: Int,
    val name: String
)
