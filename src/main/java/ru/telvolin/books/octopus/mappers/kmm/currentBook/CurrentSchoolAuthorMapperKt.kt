/*
 * Copies a school author's id, name and count between the storage entity and the shared model,
 * field for field, in both directions.
 */
package ru.telvolin.books.octopus.mappers.kmm.currentBook

import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSchoolAuthorKmm
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolAuthorEntity

fun CurrentSchoolAuthorEntity.toKmm(): CurrentSchoolAuthorKmm {
    return CurrentSchoolAuthorKmm(id = id, name = name, count = count)
}

fun CurrentSchoolAuthorKmm.toEntity(): CurrentSchoolAuthorEntity {
    return CurrentSchoolAuthorEntity(id = id, name = name, count = count)
}
