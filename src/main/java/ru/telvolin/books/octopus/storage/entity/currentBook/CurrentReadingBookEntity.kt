package ru.telvolin.books.octopus.storage.entity.currentBook

/**
 * Книга в данный момент читаемая пользователем.
 *
 * @param currentContentEntity Content с авторами.
 * @param currentSchoolBookEntity SchoolContent с авторами.
 */
data class CurrentReadingBookEntity(
    val currentContentEntity: CurrentContentWithAuthorsEntity? = null,
    val currentSchoolBookEntity: CurrentSchoolBookWithAuthorsEntity? = null
)
