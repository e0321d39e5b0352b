/*
 * Serializable note with optional text and icon; absent fields decode as null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class NoteNet(
    val text: String? = null,
    val icon: IconNet? = null
)
