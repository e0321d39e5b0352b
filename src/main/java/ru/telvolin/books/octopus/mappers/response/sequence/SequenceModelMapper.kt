/*
 * Converts a network sequence with its paged books into its shared model, mapping each book with
 * the sequence book mapper.
 */
package ru.telvolin.books.octopus.mappers.response.sequence

import ru.telvolin.books.octopus.entity.response.sequence.SequenceModelKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceBookModelNet
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceModelNet

public fun SequenceModelNet.toKmm(): SequenceModelKmm? {
    // A missing id or books list yields null for the whole sequence, while a missing name or
    // annotation becomes an empty string.
    return SequenceModelKmm(
        id = id ?: return null,
        books = books?.toKmm(SequenceBookModelNet::toKmm) ?: return null,
        name = name ?: "",
        annotation = annotation ?: ""
    )
}
