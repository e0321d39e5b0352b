/*
 * Pairs a percent with a mutable flag that starts true.
 */
package ru.telvolin.books.article

internal class ChapterScrollAnalytic(
    val percent: Int,
    var isNotScrolled: Boolean = true,
)
