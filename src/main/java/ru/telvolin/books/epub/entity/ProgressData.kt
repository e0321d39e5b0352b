/*
 * Groups reading-progress numbers; defaults are zero, with maxPage -1 and pagesUntilChaptersEnd
 * null.
 */
package ru.telvolin.books.epub.entity

data class ProgressData(
    val percent: Int = 0,
    val currentPage: Int = 0,
    val maxPage: Int = -1,
    val pagesUntilChaptersEnd: Int? = null,
)
