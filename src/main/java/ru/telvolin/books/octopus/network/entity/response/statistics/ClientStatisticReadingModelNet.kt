/*
 * Reading statistics for a client; every field defaults to null, so missing keys still decode.
 */
package ru.telvolin.books.octopus.network.entity.response.statistics

import kotlinx.serialization.Serializable

@Serializable
data class ClientStatisticReadingModelNet(
    val monthSpentTime: Int? = null,
    val monthDoneBooksCount: Int? = null,
    val yearDoneBooksCount: Int? = null
)
