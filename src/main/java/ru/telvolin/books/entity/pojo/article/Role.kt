/*
 * Wraps an author's role name in its own type, used by ArticleAuthor.role.
 */
package ru.telvolin.books.entity.pojo.article

data class Role(
    val name: String,
)
