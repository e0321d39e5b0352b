/*
 * Converts a network relation into the shared model, which keeps only the id and the content type.
 */
package ru.telvolin.books.octopus.mappers.response.common.book

import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet

fun BaseRelationModelNet.toKmm(): BaseRelationModelKmm? {
    // A missing id, or a content type that is missing or whose conversion gives null, makes the
    // whole relation null.
    val currentId = id ?: return null
    val contentType = contentType?.toKmm() ?: return null
    return BaseRelationModelKmm(
        id = currentId,
        contentType = contentType
    )
}
