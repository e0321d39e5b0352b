/*
 * Immutable value for one publisher hit with its name, total count and image.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

data class PublisherSearchResultModelKmm(
    val id: Int,
    val name: String,
    val totalCount: Int,
    val imageUrl: ImageUrlModelKmm,
)
