/*
 * Maps a named school book collection into the shared model.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolBookCollectionModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet

/**
 * Returns null without a name; books whose toKmm returns null are dropped from the list instead of
 * failing the whole collection.
 */
fun SchoolBookCollectionModelNet.toKmm(): SchoolBookCollectionModelKmm? {
    return SchoolBookCollectionModelKmm(
        name = this.name ?: return null,
        books = this.books.mapNotNull { it.toKmm() }
    )
}
