/*
 * Serializable holder that encodes a list of integer book IDs under the key "bookIds".
 */
package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MulticardAccessBadgeInputModelNet(
    @SerialName("bookIds") val bookIds: List<Int>
)
