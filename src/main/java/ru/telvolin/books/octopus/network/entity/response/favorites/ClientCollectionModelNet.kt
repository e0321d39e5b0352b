/*
 * Holds a collection record decoded from JSON by kotlinx.serialization; every property has a
 * default, so absent keys don't fail decoding.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.PileImageUrlModelNet

/**
 * Absent id or imageUrl becomes null, other absent properties become empty strings or zero.
 */
@Serializable
class ClientCollectionModelNet(
    val id: Int? = null,
    val name: String = "",
    val description: String = "",
    val contentTypeId: Int = 0,
    val emoji: String = "",
    val booksCount: Int = 0,
    val updatedDateTime: String = "",
    val updatedTimestamp: Long = 0,
    val imageUrl: PileImageUrlModelNet? = null,
)
