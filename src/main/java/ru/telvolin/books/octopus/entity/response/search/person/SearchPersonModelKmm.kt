/*
 * Person search hit: id, name, book count and an ImageUrlModelKmm image.
 */
package ru.telvolin.books.octopus.entity.response.search.person

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

data class SearchPersonModelKmm(
    val booksCount: Int,
    val id: Int,
    val name: String,
    val imageUrl: ImageUrlModelKmm
)
