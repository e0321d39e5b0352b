/*
 * Carries two optional kids-mode flags read from a JSON response, under the keys isKidsMode and
 * isOtherDeviceKidsMode.
 */
package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both flags default to null when absent, so callers must tell null apart from false.
 */
@Serializable
data class ExtendedKidsModelNet(
    @SerialName("isOtherDeviceKidsMode")
    val isOtherDeviceKidsMode: Boolean? = null,
    @SerialName("isKidsMode")
    val isKidsMode: Boolean? = null
)
