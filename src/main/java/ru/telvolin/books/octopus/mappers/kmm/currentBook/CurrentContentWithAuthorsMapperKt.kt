/*
 * Converts content together with its author list between the shared model and the storage entity.
 * The content part goes to the current-content mappers and each author goes to the person mappers.
 */
package ru.telvolin.books.octopus.mappers.kmm.currentBook

import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentContentWithAuthorsKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.mappers.response.person.toCurrentBookAuthorEntity
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentBookAuthorEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentContentWithAuthorsEntity

fun CurrentContentWithAuthorsKmm.toEntity(key: String): CurrentContentWithAuthorsEntity {
    // Only the content entity receives the key. Authors are mapped one by one in list order, and
    // an empty list stays empty.
    return CurrentContentWithAuthorsEntity(
        content.toEntity(key),
        authors.map(BasePersonModelKmm::toCurrentBookAuthorEntity)
    )
}

fun CurrentContentWithAuthorsEntity.toKmm(): CurrentContentWithAuthorsKmm {
    return CurrentContentWithAuthorsKmm(
        contentEntity.toKmm(),
        authors.map(CurrentBookAuthorEntity::toKmm)
    )
}
