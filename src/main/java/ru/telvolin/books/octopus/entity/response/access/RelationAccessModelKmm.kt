/*
 * Pairs a related content id and type with a non-null accessibility flag.
 */
package ru.telvolin.books.octopus.entity.response.access

import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

data class RelationAccessModelKmm(
    val id: Int,
    val contentType: ContentTypeKmm,
    val isAccessible: Boolean,
)
