/*
 * Serializable subscription status whose fields all default to null when their keys are absent.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class StatusNet(
    val description: String? = null,
    val id: StatusTypeEnumNet? = null,
    val text: String? = null
)
