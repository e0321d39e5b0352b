/*
 * Holds an article author's display name, role and picture URL.
 */
package ru.telvolin.books.entity.pojo.article

data class ArticleAuthor(
    val name: String,
    val role: Role,
    val pictureUrl: String,
)
