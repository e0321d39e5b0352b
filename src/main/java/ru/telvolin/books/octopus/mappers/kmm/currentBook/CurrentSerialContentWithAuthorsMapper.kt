/*
 * Adds an author list to the serial-content mapping, running each author through the person
 * mappers. isSerialContentEntity applies the same parentId and numberInParent test that
 * toPodcastKmm uses, so callers can check a stored row before trying to map it.
 */
package ru.telvolin.books.octopus.mappers.kmm.currentBook

import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSerialContentWithAuthorsKmm
import ru.telvolin.books.octopus.mappers.response.person.toCurrentBookAuthorEntity
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentContentWithAuthorsEntity

fun CurrentSerialContentWithAuthorsKmm.toEntity(key : String) = CurrentContentWithAuthorsEntity(
    contentEntity = this.content.toEntity(key),
    authors = this.authors.map{ it.toCurrentBookAuthorEntity() }
)

/**
 * Returns null when the content is not serial, and the authors are then dropped along with it.
 */
fun CurrentContentWithAuthorsEntity.toPodcastKmm(): CurrentSerialContentWithAuthorsKmm? {
    return this.contentEntity.toPodcastKmm()?.let {
        CurrentSerialContentWithAuthorsKmm(
            content = it,
            authors = this.authors.map{ it.toKmm() }
        )
    }
}

/**
 * True exactly when toPodcastKmm on this row would return a value rather than null.
 */
fun CurrentContentWithAuthorsEntity.isSerialContentEntity() =
    this.contentEntity.parentId != null && this.contentEntity.numberInParent != null
