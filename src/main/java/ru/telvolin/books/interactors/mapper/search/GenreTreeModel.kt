/*
 * Converts the top-level genre list of a genre tree entry by entry, in order, into the app's genre
 * tree model.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeModel
import ru.telvolin.books.octopus.entity.response.search.filters.GenreTreeModelKmm

fun GenreTreeModelKmm.toAppData() = GenreTreeModel(
    genres.map { it.toAppData() }
)
