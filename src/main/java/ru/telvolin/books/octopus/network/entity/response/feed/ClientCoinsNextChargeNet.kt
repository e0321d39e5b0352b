/*
 * Decodes a next-charge notice; the date-time stays an unparsed string, and either field may be
 * missing.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

@Serializable
data class ClientCoinsNextChargeNet(
    val text: String? = null,
    val newChargeDateTimeUtc: String? = null
)
