package ru.telvolin.books.octopus.entity.response.school

/**
 * Редактор (издательство)
 */
data class SchoolEditorModelKmm(
    val id: Int,
    val name: String
)
