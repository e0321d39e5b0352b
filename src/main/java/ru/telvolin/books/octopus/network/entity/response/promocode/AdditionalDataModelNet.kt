/*
 * Holds the extra promo-code details read from a network response, with two enum fields decoded by
 * their own custom serializers.
 */
package ru.telvolin.books.octopus.network.entity.response.promocode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer

/**
 * No property has a default value, so under default Json settings every key must appear in the
 * input; null is accepted for each one except codeType, whose absence or null fails decoding.
 */
@Serializable
data class AdditionalDataModelNet(
    @SerialName("utmCampaign")
    val utmCampaign: String?,
    @SerialName("codeType")
    val codeType: String,
    @SerialName("bookId")
    val bookId: Int?,
    @SerialName("contentTypeId")
    @Serializable(ContentTypeNetSerializer::class)
    val contentTypeId: ContentTypeNet?,
    @SerialName("bookPrice")
    val bookPrice: Float?,
    @SerialName("catalogId")
    val catalogId: Int?,
    @SerialName("fileType")
    @Serializable(FileTypeNetSerializer::class)
    val fileType: FileTypeNet?,
    @SerialName("title")
    val title: String?
)
