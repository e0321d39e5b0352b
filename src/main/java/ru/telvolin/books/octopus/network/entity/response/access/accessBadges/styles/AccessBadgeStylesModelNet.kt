/*
 * Pairs optional light and dark badge styles decoded by kotlinx.serialization; a missing key
 * leaves that theme's style null.
 */
package ru.telvolin.books.octopus.network.entity.response.access.accessBadges.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessBadgeStylesModelNet(
    @SerialName("light") val light: AccessBadgeStyleModelNet? = null,
    @SerialName("dark") val dark: AccessBadgeStyleModelNet? = null,
)
