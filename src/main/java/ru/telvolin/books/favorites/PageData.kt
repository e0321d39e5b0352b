/*
 * Snapshot passed to onPageScrolled; endVisiblePosition is null when the following page has no
 * known position.
 */
package ru.telvolin.books.favorites

data class PageData(
    val startVisiblePosition: EpubReaderPosition,
    val currentPosition: EpubReaderPosition,
    val currentRootPosition: EpubRootPosition,
    val endVisiblePosition: EpubReaderPosition?,
    val currentPage: Int,
    val maxPage: Int,
    val readingProgress: Float,
)
