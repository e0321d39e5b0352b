package ru.telvolin.books.octopus.entity.kmm.currentBook

/**
 * CurrentSchoolAuthorKmm - Автор учебника
 */
data class CurrentSchoolAuthorKmm(
    val id: Int,
    val name: String,
    val count: Int,
)
