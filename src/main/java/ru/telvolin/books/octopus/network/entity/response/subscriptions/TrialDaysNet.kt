/*
 * Pairs a text with an integer value from a subscriptions response; a missing key decodes to null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrialDaysNet(
    @SerialName("text")
    val text: String? = null,
    @SerialName("value")
    val value: Int? = null,
)
