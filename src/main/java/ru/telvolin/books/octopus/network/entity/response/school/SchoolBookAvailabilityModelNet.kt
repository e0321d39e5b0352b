/*
 * Serializable book id and availability flag; either is null when absent from the input.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolBookAvailabilityModelNet(
    val bookId: Int? = null,
    val isAvailable: Boolean? = null
)
