/*
 * One recognized word with its text and confidence, each null when not sent.
 */
package ru.telvolin.books.octopus.network.entity.response.parallel.reading

import kotlinx.serialization.Serializable

@Serializable
class WordModelNet(
    val text: String? = null,
    val confidence: Float? = null
)
