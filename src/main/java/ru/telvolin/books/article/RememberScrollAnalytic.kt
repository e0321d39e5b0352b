/*
 * Groups five ChapterScrollAnalytic values as read-only fields, one for each named percent mark.
 */
package ru.telvolin.books.article

internal class RememberScrollAnalytic(
    val percent0: ChapterScrollAnalytic,
    val percent25: ChapterScrollAnalytic,
    val percent50: ChapterScrollAnalytic,
    val percent75: ChapterScrollAnalytic,
    val percent100: ChapterScrollAnalytic,
)
