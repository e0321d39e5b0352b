/*
 * Deserializes a file link and its UTC expiry time from JSON with kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.response.files

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null when their JSON keys are missing.
 */
@Serializable
data class BooksFilesDataLinkModelNet(

    @SerialName("url")
    val url: String? = null,

    @SerialName("urlExpirationDateTimeUtc")
    val urlExpirationDateTimeUtc: String? = null,
)
