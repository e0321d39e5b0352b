package ru.telvolin.books.octopus.entity.response.base

/**
 * A series (sequence) reference: both id and name are required.
 */
class BaseSequenceModelKmm(
    val id: Int,
    val name: String,
)
