/*
 * Paragraph text with an optional style, where null means no style is set.
 */
package ru.telvolin.books.octopus.entity.response.article.item

class ParagraphModelKmm(
    val content: String,
    val style: ArticleTypeStyleKmm?
)
