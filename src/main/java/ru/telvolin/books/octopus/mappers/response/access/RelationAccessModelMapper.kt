/*
 * Maps a relation access entry to the domain model, returning null when the id, content type or
 * accessibility flag is null, or when the content type maps to null.
 */
package ru.telvolin.books.octopus.mappers.response.access

import ru.telvolin.books.octopus.entity.response.access.RelationAccessModelKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.network.entity.response.access.RelationAccessModelNet

public fun RelationAccessModelNet.toKmm(): RelationAccessModelKmm? {
    return RelationAccessModelKmm(
        id = id ?: return null,
        contentType = contentType?.toKmm() ?: return null,
        isAccessible = isAccessible ?: return null
    )
}
