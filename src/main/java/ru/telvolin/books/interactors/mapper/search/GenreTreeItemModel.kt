/*
 * Copies a genre tree node's counts, id and name into the app model and converts its nested genres
 * one by one, keeping their order.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeItemModel
import ru.telvolin.books.octopus.entity.response.search.filters.GenreTreeItemModelKmm

fun GenreTreeItemModelKmm.toAppData(): GenreTreeItemModel = GenreTreeItemModel(
    booksCount,
    booksCountWithChildren,
    genres.map { it.toAppData() },
    id,
    name
)
