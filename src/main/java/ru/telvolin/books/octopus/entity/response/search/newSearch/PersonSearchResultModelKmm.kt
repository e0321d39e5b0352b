/*
 * Immutable value for one person hit, carrying a role name, total count and image.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

data class PersonSearchResultModelKmm(
    val id: Int,
    val roleName: String,
    val name: String,
    val totalCount: Int,
    val imageUrl: ImageUrlModelKmm,
)
