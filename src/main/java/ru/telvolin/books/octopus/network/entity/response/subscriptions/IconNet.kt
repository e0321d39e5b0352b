/*
 * Icon response model: a numeric id plus an enum name, each null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class IconNet(
    val id: Int? = null,
    val name: IconNameEnumNet? = null
)
