/*
 * Describes an additional offer term, and each field defaults to an empty string.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.offer

data class AdditionalOfferKmm(
    val term: String = "",
    val termText: String = "",
    val termTitle: String = ""
)
