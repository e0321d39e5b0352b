/*
 * Serializable request model that pairs an id and update timestamp with an optional read type.
 */
package ru.telvolin.books.octopus.network.entity.request.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.SaveClientReadTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.SaveClientReadTypeNetSerializer

/**
 * clientReadType uses the serial name clientReadBookTypeId, goes through
 * SaveClientReadTypeNetSerializer, and is null when omitted.
 */
@Serializable
class SaveFavoriteReadBookModelNet(
    val id: Int,
    val updatedTimestamp: Long,
    @SerialName("clientReadBookTypeId")
    @Serializable(with = SaveClientReadTypeNetSerializer::class)
    val clientReadType: SaveClientReadTypeNet? = null,
)
