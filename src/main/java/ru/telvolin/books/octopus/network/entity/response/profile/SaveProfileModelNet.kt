/*
 * Serializable alias-only payload; the alias defaults to null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class SaveProfileModelNet(
    val alias: String? = null,
)
