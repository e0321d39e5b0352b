/*
 * Points to another content item by its id and content type.
 */
package ru.telvolin.books.octopus.entity.response.common.book

import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

class BaseRelationModelKmm(
    val id: Int,
    val contentType: ContentTypeKmm
)
