package ru.telvolin.books.octopus.storage.entity.currentBook

/** Ссылка авторов на книгу для учебников. */
data class CurrentSchoolBookAndSchoolAuthorReferenceEntity(
    val bookId: Int,
    val authorId: Int
)
