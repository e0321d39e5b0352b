/*
 * Converts a school book together with its authors between the storage entity and the shared
 * model. It reuses the single-book and single-author mappers for each part.
 */
package ru.telvolin.books.octopus.mappers.kmm.currentBook

import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentBookKeyKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSchoolAuthorKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSchoolBookWithAuthorsKmm
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolAuthorEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolBookWithAuthorsEntity

fun CurrentSchoolBookWithAuthorsEntity.toKmm(): CurrentSchoolBookWithAuthorsKmm {
    return CurrentSchoolBookWithAuthorsKmm(
        schoolBook = book.toKmm(),
        authors = authors.map(CurrentSchoolAuthorEntity::toKmm)
    )
}

fun CurrentSchoolBookWithAuthorsKmm.toEntity(key: CurrentBookKeyKmm): CurrentSchoolBookWithAuthorsEntity {
    // Only the book entity receives the key. Authors are mapped on their own in list order, so an
    // empty author list gives an empty list.
    return CurrentSchoolBookWithAuthorsEntity(
        book = schoolBook.toEntity(key),
        authors = authors.map(CurrentSchoolAuthorKmm::toEntity)
    )
}
