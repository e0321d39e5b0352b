/*
 * Builds a fixed sample chapter list and folds the flat entries into groups, each headed by a
 * top-level chapter, inside a Loaded state.
 */
package ru.telvolin.books.epub.entity

fun chapterListSample(): ChaptersUiState {
    val sourceList = listOf(
        ChapterItem("1", false, 1, false) {},
        ChapterItem("1.1", true, 11, false) {},
        ChapterItem("1.2", true, 12, false) {},
        ChapterItem("2", false, 32, false) {},
        ChapterItem("2.1", true, 64, false) {},
        ChapterItem("2.2", true, 112, false) {}
    )
    val map = mutableMapOf<Int, MutableList<ChapterItem>>()
    // Group counter; the i == 0 check puts the first entry in group 1 even if it is a sub-chapter.
    // Here "1", "1.1" and "1.2" form group 1 and "2", "2.1" and "2.2" form group 2.
    var i = 0
    // Each top-level chapter starts a new group; sub-chapters join the current one.
    sourceList.forEach { chapterItem ->
        if (i == 0 || !chapterItem.isSubChapter) i++
        map.getOrPut(i) { mutableListOf() }.add(chapterItem)
    }
    // mutableMapOf keeps insertion order, so the groups come out in source order.
    return ChaptersUiState.Loaded(map.values.toList())
}
