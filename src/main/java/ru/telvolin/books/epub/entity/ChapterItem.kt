/*
 * Holds one table-of-contents entry with its target page, nesting flag and click action.
 */
package ru.telvolin.books.epub.entity

data class ChapterItem(
    val title: String,
    val isSubChapter: Boolean,
    val page: Int,
    val isCurrent: Boolean,
    val onClick: () -> Unit
)
