/*
 * Converts a named search section, mapping items with the caller's function and dropping any it
 * maps to null; name and totalCount pass through, so items may number fewer than totalCount.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.octopus.entity.response.search.SearchNamedOutputModelKmm

fun <I, O> SearchNamedOutputModelKmm<I>.toAppData(mapNotNull: (I) -> O?): SearchNamedOutputModel<O> =
    SearchNamedOutputModel(
        name,
        items.mapNotNull { mapNotNull(it) },
        totalCount
    )
