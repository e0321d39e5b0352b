package ru.telvolin.books.entity.pojo.article

/**
 * One entry of a bulleted list in an article.
 */
data class BulletedListItem(
    val content: String,
)
