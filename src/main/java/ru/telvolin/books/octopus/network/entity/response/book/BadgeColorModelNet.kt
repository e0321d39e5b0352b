/*
 * Serializable pair of badge background and text color strings, each optional.
 */
package ru.telvolin.books.octopus.network.entity.response.book

import kotlinx.serialization.Serializable

@Serializable
class BadgeColorModelNet(
    val backgroundColor: String? = null,
    val textColor: String? = null
)
