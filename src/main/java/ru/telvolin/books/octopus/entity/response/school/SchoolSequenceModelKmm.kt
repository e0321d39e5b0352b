package ru.telvolin.books.octopus.entity.response.school

/**
 * Последовательности в школе содержат только `id` и `name`.
 */
data class SchoolSequenceModelKmm(
    val id: Int,
    val name: String,
)
