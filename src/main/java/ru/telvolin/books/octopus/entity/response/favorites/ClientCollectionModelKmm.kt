/*
 * Describes one client collection: its name, description, emoji, book count, update time in two
 * forms, and a pile image.
 */
package ru.telvolin.books.octopus.entity.response.favorites

import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm

class ClientCollectionModelKmm(
    val id: Int,
    val name: String,
    val description: String,
    val contentTypeId: Int,
    val emoji: String,
    val booksCount: Int,
    val updatedDateTime: String,
    val updatedTimestamp: Long,
    val imageUrl: PileImageUrlModelKmm
)
