/*
 * Serializable pair of badge colour strings, either of which may be left unset.
 */
package ru.telvolin.books.octopus.network.entity.response.access.accessBadges.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults make both keys optional, so decoding still succeeds when either is missing.
 */
@Serializable
data class AccessBadgeStyleModelNet(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("textColor")
    val textColor: String? = null
)
