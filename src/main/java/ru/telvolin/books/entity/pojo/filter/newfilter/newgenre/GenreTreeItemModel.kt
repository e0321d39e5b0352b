/*
 * Genre tree node whose children share its type, so nesting is recursive; the private book counts
 * still take part in equals.
 */
package ru.telvolin.books.entity.pojo.filter.newfilter.newgenre

data class GenreTreeItemModel(
    private val booksCount: Int,
    private val booksCountWithChildren: Int,
    override val genres: List<GenreTreeItemModel>,
    override val id: Int,
    val name: String
): GenreTreeItem<GenreTreeItemModel>
