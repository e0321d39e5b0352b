package ru.telvolin.books.octopus.entity.response.base

/**
 * A pile (shelf) reference: both id and name are required.
 */
class BasePileModelKmm(
    val id: Int,
    val name: String,
)
