/*
 * Maps a school book's availability into the shared model.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolBookAvailabilityModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookAvailabilityModelNet

/**
 * Returns null when the book id is missing; a missing availability flag is treated as false.
 */
fun SchoolBookAvailabilityModelNet.toKmm(): SchoolBookAvailabilityModelKmm? {
    return SchoolBookAvailabilityModelKmm(
        bookId = this.bookId ?: return null,
        isAvailable = this.isAvailable ?: false
    )
}
