/*
 * Pairs an image address with its description text; neither has a default.
 */
package ru.telvolin.books.octopus.entity.response.article.item

class ImageModelKmm(
    val url: String,
    val description: String
)
