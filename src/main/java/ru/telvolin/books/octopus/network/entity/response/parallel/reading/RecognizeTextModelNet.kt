/*
 * Text recognition result holding the recognized words and an error status, each null when missing
 * from the response.
 */
package ru.telvolin.books.octopus.network.entity.response.parallel.reading

import kotlinx.serialization.Serializable

@Serializable
class RecognizeTextModelNet(
    val words: List<WordModelNet>? = null,
    val errorStatus: RecognizeTextErrorStatusNet? = null
)
