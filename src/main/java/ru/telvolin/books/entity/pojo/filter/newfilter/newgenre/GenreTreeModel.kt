/*
 * Wraps the top-level genre nodes of a tree, empty by default.
 */
package ru.telvolin.books.entity.pojo.filter.newfilter.newgenre

data class GenreTreeModel(
    val genres: List<GenreTreeItemModel> = emptyList()
)
