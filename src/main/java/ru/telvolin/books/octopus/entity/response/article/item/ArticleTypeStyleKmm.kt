/*
 * Fixed set of text styles: heading levels 2 and 3 and paragraph levels 1 to 3 by weight, with an
 * uppercase medium style only for paragraph levels 2 and 3.
 */
package ru.telvolin.books.octopus.entity.response.article.item

enum class ArticleTypeStyleKmm {
    HEADING_2_MEDIUM,

    HEADING_3_BOLD,
    HEADING_3_MEDIUM,
    HEADING_3_REGULAR,

    PARAGRAPH_1_BOLD,
    PARAGRAPH_1_MEDIUM,
    PARAGRAPH_1_REGULAR,

    PARAGRAPH_2_BOLD,
    PARAGRAPH_2_MEDIUM,
    PARAGRAPH_2_REGULAR,
    PARAGRAPH_2_MEDIUM_UPPERCASE,

    PARAGRAPH_3_BOLD,
    PARAGRAPH_3_MEDIUM,
    PARAGRAPH_3_REGULAR,
    PARAGRAPH_3_MEDIUM_UPPERCASE,
}
