package ru.telvolin.books.octopus.entity.response.cards.common

/**
 * A content language: both id and name are required.
 */
class BaseLanguageModelKmm(
    val id: Int,
    val name: String,
)
