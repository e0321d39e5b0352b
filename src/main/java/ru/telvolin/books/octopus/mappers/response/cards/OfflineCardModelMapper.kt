/*
 * Converts author models to and from their storage entities, and turns a stored offline link into
 * a content file model. Author lists are wrapped in and unwrapped from a ListAuthorsEntity element
 * by element in the same order, and image URLs go through the base mappers' toEntity and toKmm.
 */
package ru.telvolin.books.octopus.mappers.response.cards

import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toEntity
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.storage.entity.base.AuthorEntity
import ru.telvolin.books.octopus.storage.entity.offline.Link
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity

internal fun List<BasePersonModelKmm>.toEntity(): ListAuthorsEntity = ListAuthorsEntity(this.map { it.toEntity() })

internal fun BasePersonModelKmm.toEntity(): AuthorEntity =
    AuthorEntity(
        id = id,
        name = name,
        imageUrl = imageUrl.toEntity(),
    )

internal fun ListAuthorsEntity.toKmm(): List<BasePersonModelKmm> = list.map { it.toKmm() }

internal fun AuthorEntity.toKmm(): BasePersonModelKmm = BasePersonModelKmm(
    id = id,
    name = name,
    imageUrl = imageUrl.toKmm()
)

// The first constructor parameter keeps its default value.
internal fun Link.toKmm(): ContentFileModelKmm {
    // Only fileId, seconds and fileSize are carried over from the link.
    return ContentFileModelKmm(
        fileId = fileId,
        seconds = seconds,
        fileSize = fileSize
    )
}
