/*
 * Relation whose id is private, so outside code reads only its optional content type.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

data class BaseRelationModel(
    private val id: Int,
    val contentType: ContentType?
) : Serializable
