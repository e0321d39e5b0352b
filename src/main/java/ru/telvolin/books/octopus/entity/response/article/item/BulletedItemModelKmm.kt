package ru.telvolin.books.octopus.entity.response.article.item

/**
 * One entry of a bulleted list.
 */
class BulletedItemModelKmm(
    val content: String
)
