/*
 * Holds one pile from a feed response for kotlinx.serialization: its books, content type,
 * description, id, name, skins and image URL. Every property is nullable and defaults to null, so
 * a key missing from the payload decodes to null.
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.PileImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.feed.BasePileBookModelNet

/**
 * The contentType property is read from the "contentTypeId" key and decoded by
 * ContentTypeNetSerializer.
 */
@Serializable
data class SkinnedPileModelNet(
    val books: List<BasePileBookModelNet>? = null,
    @SerialName("contentTypeId")
    @Serializable(with = ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    val description: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val skins: PileSkinsModelNet? = null,
    val imageUrl: PileImageUrlModelNet? = null,
)
