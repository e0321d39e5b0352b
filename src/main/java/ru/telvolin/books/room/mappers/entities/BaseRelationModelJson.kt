/*
 * Relation record decoded from JSON: an id and an optional content type.
 */
package ru.telvolin.books.room.mappers.entities

import java.io.Serializable

class BaseRelationModelJson:Serializable {
    val contentTypeEntity: ContentTypeJson? = null
    val id: Int = 0
}
