/*
 * Holds optional light and dark PileSkinModelNet values, serialized under the keys "light" and
 * "dark".
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults let either key be missing when decoding; that side then stays null.
 */
@Serializable
data class PileSkinsModelNet(
    @SerialName("light")
    val light: PileSkinModelNet? = null,
    @SerialName("dark")
    val dark: PileSkinModelNet? = null
)
