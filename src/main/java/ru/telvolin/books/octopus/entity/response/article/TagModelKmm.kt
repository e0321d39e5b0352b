package ru.telvolin.books.octopus.entity.response.article

/**
 * An article tag; only tags with a name are kept.
 */
class TagModelKmm(
    val name: String
)
