/*
 * Lists the analytics callbacks the favorites feature raises. These cover login taps, more-menu
 * and action-sheet opens, notebook tabs, content and note opens, filter success, own-file
 * downloads and quote sharing.
 */
package ru.telvolin.books.favorites.di.api

import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent

interface AnalyticFavoriteApi {

    fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: FavoritesUiEventContent)

    fun onMoreClick(content: CommonContent, isOpened: Boolean, openFrom: OpenFrom)

    fun onNotebookTabsClicked(content: MediaContent, noteBookTabs: NoteBookTabs)

    /**
     * isFilter defaults to null, so callers may omit it.
     */
    fun onOpenContent(content: MediaContent, isAvailableForUser: Boolean, isFilter: Boolean? = null)

    fun onOpenNotes(content: MediaContent)

    fun onActionSheetClicked(content: MediaContent)

    fun onSuccessFilterContentClick()

    fun onOwnFileSuccessDownloaded(type: FileType)

    fun shareQuote(content: CommonContent)
}
