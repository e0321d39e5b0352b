package ru.telvolin.books.interactors.mapper.search

import java.io.Serializable
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm

/**
 * Items the mapper turns into null are dropped while totalCount stays as received: 10 items with 2
 * nulls leave 8 items.
 */
fun <I, O> SearchOutputModelKmm<I>.toAppData(itemMapper: (I) -> O?): SearchOutputModel<O> where O : Serializable =
    SearchOutputModel(
        items.mapNotNull { itemMapper.invoke(it) },
        totalCount,
        name
    )
