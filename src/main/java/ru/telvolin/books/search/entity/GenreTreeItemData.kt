package ru.telvolin.books.search.entity

import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeItem

/**
 * Mutable fields feed equals and hashCode, so changing checked or genres alters them.
 */
data class GenreTreeItemData(
    override val id: Int,
    override var genres: List<GenreTreeItemData> = emptyList(),
    val name: String,
    val showNextArrow: Boolean,
    var checked: Boolean,
    var parent: GenreTreeItemData?,
) : GenreTreeItem<GenreTreeItemData>
