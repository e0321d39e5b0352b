/*
 * Converts a shared-module sequence search model into the app's SearchSequenceModel by copying its
 * id, name and books count.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceModelKmm

fun SearchSequenceModelKmm.toAppData(): SearchSequenceModel {
    return SearchSequenceModel(
        id = id,
        name = name,
        booksCount = booksCount
    )
}
