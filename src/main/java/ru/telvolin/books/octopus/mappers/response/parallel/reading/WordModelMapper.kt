/*
 * Converts recognized words from network form to shared form, dropping any word that lacks text or
 * confidence.
 */
package ru.telvolin.books.octopus.mappers.response.parallel.reading

import ru.telvolin.books.octopus.entity.response.parallel.reading.WordModelKmm
import ru.telvolin.books.octopus.network.entity.response.parallel.reading.WordModelNet

fun WordModelNet.toKmm(): WordModelKmm? {
    if (text == null || confidence == null) return null

    return WordModelKmm(
        text = text!!,
        confidence = confidence!!,
    )
}

/**
 * A null list stays null, but a non-null list always returns a list, which may be empty.
 */
fun List<WordModelNet>?.toKmm(): List<WordModelKmm>? {
    if (this == null) return null

    val list = mutableListOf<WordModelKmm>()

    this.forEach { wordModelNet ->
        wordModelNet.toKmm()?.let {
            list += it
        }
    }

    return list
}
