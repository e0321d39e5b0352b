/*
 * Immutable value linking a book id to its image URL model.
 */
package ru.telvolin.books.octopus.entity.response.divination

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm

data class DivinationBookModelKmm(
    val bookId: Int,
    val imageUrl: ImageUrlModelKmm,
)
