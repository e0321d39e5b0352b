/*
 * Immutable value for one collection hit in search results, with its description, content type,
 * book count and image.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

data class CollectionSearchResultModelKmm(
    val id: Int,
    val name: String,
    val shortDescription: String,
    val contentType: ContentTypeKmm,
    val booksTotalCount: Int,
    val imageUrl: ImageUrlModelKmm,
)
