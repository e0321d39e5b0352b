package ru.telvolin.books.octopus.storage.entity.currentBook

/** Данные автора учебника. */
data class CurrentSchoolAuthorEntity(
    val id: Int,
    val name: String,
    val count: Int
)
