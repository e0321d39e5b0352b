/*
 * Maps divination book entries from network to shared form, dropping entries that lack a book id.
 */
package ru.telvolin.books.octopus.mappers.response.divination

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.divination.DivinationBookModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.divination.DivinationBookModelNet

/**
 * A missing image falls back to a default ImageUrlModelKmm; only a null bookId makes the result
 * null.
 */
fun DivinationBookModelNet.toKmm(): DivinationBookModelKmm? {
    return DivinationBookModelKmm(
        bookId = bookId ?: return null,
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm()
    )
}

/**
 * A null list stays null, and entries that map to null are skipped.
 */
fun List<DivinationBookModelNet>?.toKmm(): List<DivinationBookModelKmm>? {
    return this?.mapNotNull { it.toKmm() }
}
