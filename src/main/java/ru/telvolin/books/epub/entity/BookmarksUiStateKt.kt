/*
 * Builds a fixed sample BookmarksUiState.Loaded holding six bookmarks whose callbacks do nothing.
 * The JvmName annotation fixes the Java-visible class name for these top-level functions as
 * BookmarksUiStateKt.
 */
@file:JvmName("BookmarksUiStateKt")

package ru.telvolin.books.epub.entity

/**
 * Returns a new Loaded state on each call; internal keeps it within this module.
 */
internal fun bookmarksListSample(): BookmarksUiState {
    // Two chapter names with three items each; pages rise from 12 to 18 but timestamps do not,
    // since page 14 has 1664270452 and page 15 has 1664170452, so page order and time order
    // differ.
    val list = listOf(
        BookmarkItem(
            chapterName = "1",
            text = "Первая",
            timeStamp = 1664070452,
            page = 12,
            goToBookmark = { },
            removeBookmark = { }
        ),
        BookmarkItem(
            chapterName = "1",
            text = "Третья",
            timeStamp = 1664270452,
            page = 14,
            goToBookmark = { },
            removeBookmark = { }
        ),
        BookmarkItem(
            chapterName = "1",
            text = "Вторая",
            timeStamp = 1664170452,
            page = 15,
            goToBookmark = { },
            removeBookmark = { }
        ),
        BookmarkItem(
            chapterName = "2",
            text = "Четвертая",
            timeStamp = 1664570452,
            page = 16,
            goToBookmark = { },
            removeBookmark = { }
        ),
        BookmarkItem(
            chapterName = "2",
            text = "Пятая",
            timeStamp = 1664670452,
            page = 17,
            goToBookmark = { },
            removeBookmark = { }
        ),
        BookmarkItem(
            chapterName = "2",
            text = "Шестая",
            timeStamp = 1664870452,
            page = 18,
            goToBookmark = { },
            removeBookmark = { }
        )
    )
    return BookmarksUiState.Loaded(list)
}
