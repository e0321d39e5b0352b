/*
 * Four modes for showing reading progress, from page to percent.
 */
package ru.telvolin.books.settings

enum class EpubProgressType {
    PAGE,
    UNTIL_CHAPTER_END_AND_CHAPTERS,
    PAGES_FROM_ALL,
    PERCENT
}
