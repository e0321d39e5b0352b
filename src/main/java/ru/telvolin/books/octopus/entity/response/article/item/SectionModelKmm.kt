/*
 * A section's title and its text content, both required strings.
 */
package ru.telvolin.books.octopus.entity.response.article.item

class SectionModelKmm(
    val content: String,
    val title: String
)
