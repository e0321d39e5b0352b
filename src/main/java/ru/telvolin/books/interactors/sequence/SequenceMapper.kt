/*
 * Converts a book-sequence search response from the Kmm model into the app model. Each item goes
 * through its own toAppData mapping, and totalCount and sequenceId are copied unchanged.
 */
package ru.telvolin.books.interactors.sequence

import ru.telvolin.books.entity.pojo.book.SearchSequenceOutputModel
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceOutputModelKmm
import ru.telvolin.books.octopus.entity.response.sequence.SequenceBookModelKmm

/**
 * map keeps the item order. An empty items list gives an empty list, while totalCount is still
 * passed through as the response reports it.
 */
fun SearchSequenceOutputModelKmm<SequenceBookModelKmm>.toAppData(): SearchSequenceOutputModel<SequenceContentModel> = SearchSequenceOutputModel(
    items = items.map { it.toAppData() },
    totalCount = totalCount,
    sequenceId = sequenceId
)
