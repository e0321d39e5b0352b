package ru.telvolin.books.search.entity

import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeItem

/**
 * An item links to its parent and its children, so it compares by identity: generated equals,
 * hashCode and toString would run between the two without end.
 */
class GenreTreeItemData(
    override val id: Int,
    override var genres: List<GenreTreeItemData> = emptyList(),
    val name: String,
    val showNextArrow: Boolean,
    var checked: Boolean,
    var parent: GenreTreeItemData?,
) : GenreTreeItem<GenreTreeItemData>
