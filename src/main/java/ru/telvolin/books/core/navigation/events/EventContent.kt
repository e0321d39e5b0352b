/*
 * Serializable content identity for screen events; the secondary constructor converts a
 * ContentType, and the primary also accepts a null type.
 */
package ru.telvolin.books.core.navigation.events

import java.io.Serializable
import ru.telvolin.books.entity.pojo.book.ContentType

class EventContent(
    val id: Int,
    val name: String?,
    val contentType: ContentEventType? = null
) : Serializable {
    constructor(
        id: Int,
        name: String?,
        contentType: ContentType
    ) : this(id, name, contentType.toEventContentType())
}
