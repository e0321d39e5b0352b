package ru.telvolin.books.octopus.storage.entity.currentBook

/** Книга со списком авторов. */
data class CurrentContentWithAuthorsEntity(
    val contentEntity: CurrentContentEntity,
    val authors: List<CurrentBookAuthorEntity>
)
