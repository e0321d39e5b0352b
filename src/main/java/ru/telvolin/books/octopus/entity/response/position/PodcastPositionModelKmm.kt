/*
 * Immutable position value made of book id, numberInParent, file id, offset and update timestamp.
 */
package ru.telvolin.books.octopus.entity.response.position

data class PodcastPositionModelKmm(
    val bookId: Int,
    val numberInParent: Int,
    val fileId: Int,
    val offset: Int,
    val updatedTimestamp: Long
)
