/*
 * Models chapter-list state as empty, loading, or loaded with items.
 */
package ru.telvolin.books.favorites

sealed class ChaptersData {
    object Empty : ChaptersData()
    object Loading : ChaptersData()
    data class Loaded(val list: List<ChapterItem>) : ChaptersData()
}
