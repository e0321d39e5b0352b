package ru.telvolin.books.octopus.storage.entity.currentBook

/** Книга со списком авторов. */
data class CurrentSchoolBookWithAuthorsEntity(
    val book: CurrentSchoolBookEntity,
    val authors: List<CurrentSchoolAuthorEntity>
)
