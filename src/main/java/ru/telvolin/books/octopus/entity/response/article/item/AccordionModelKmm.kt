package ru.telvolin.books.octopus.entity.response.article.item

/**
 * A collapsible block of an article: the title is shown, the content opens under it.
 */
class AccordionModelKmm(
    val title: String,
    val content: String
)
