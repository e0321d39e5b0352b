/*
 * Flags whether one content item of a given ContentType is accessible.
 */
package ru.telvolin.books.entity.pojo.book.access

import java.io.Serializable
import ru.telvolin.books.entity.pojo.book.ContentType

data class RelationAccessModel(
    private val id: Int,
    val contentType: ContentType,
    val isAccessible: Boolean
) : Serializable
