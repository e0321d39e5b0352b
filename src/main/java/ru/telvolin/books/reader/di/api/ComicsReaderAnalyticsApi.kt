/*
 * Declares the analytics hooks the comics reader calls on user actions and screen transitions. It
 * holds no logic or state, so what each event records is decided by its implementation. The
 * methods fall into three groups: reading and purchase events for a MediaContent, screen open,
 * close and error events for the same content, and matching Own-prefixed events that carry a
 * UserBook or no argument at all.
 */
package ru.telvolin.books.reader.di.api

import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.MediaContent

interface ComicsReaderAnalyticsApi {
    fun onOpenReader(content: MediaContent, isFull: Boolean, location: ReaderLocation, startSessionTime: Long)
    fun onFullClick(content: MediaContent)
    fun onAddBookmark(content: MediaContent)
    fun onDeleteBookmark(content: MediaContent, isFromTapBar: Boolean)
    /**
     * Successful and failed purchases go through this one hook and are told apart by isSuccess.
     * currency is the only nullable argument here.
     */
    fun onBuyContent(content: MediaContent, isSuccess: Boolean, price: Float, isBuyByCoins: Boolean, currency: String?)
    fun onFileDownloaded(content: MediaContent)
    fun goToBookmark(content: MediaContent, isFromSwipe: Boolean)
    /**
     * Unlike its neighbours, this takes a CommonContent rather than a MediaContent, so a caller
     * that holds only the common type can still report it.
     */
    fun onFragmentEndShowed(content: CommonContent)
    fun onFragmentEndButtonClick(content: MediaContent, buttonText: TextModel, contentPrice: Float?, buttonAction: ButtonAction)
    fun onBuyModalShowed(content: MediaContent, buttonsList: List<TextModel>)
    /**
     * Takes a free-form string map instead of typed settings, so the implementation receives
     * whatever keys the caller chooses.
     */
    fun onChangeSettings(additionalParams: Map<String, String>)

    fun openReaderScreen(content: MediaContent)
    fun closeRenderScreen(content: MediaContent)
    fun openRenderScreen(content: MediaContent)
    fun renderError(content: MediaContent)
    fun downloadError(content: MediaContent)
    fun openDownloadScreen(content: MediaContent)
    fun closeDownloadScreen(content: MediaContent)
    fun onOpenSettingsScreen(content: MediaContent)
    fun openBookmarksScreen(content: MediaContent, isFromCatalog: Boolean)
    fun onOpenCatalogScreen(content: MediaContent)
    fun onCloseCatalogScreen(content: MediaContent)
    fun onCatalogChapterClick(content: MediaContent)

    /**
     * The Own-prefixed counterparts of the screen events above take no content, so these calls
     * alone cannot tell books apart. Only onOpenOwnReader receives a UserBook.
     */
    fun openOwnReaderScreen()
    fun onOpenOwnReader(book: UserBook, startSessionTime: Long)
    fun openOwnRenderScreen()
    fun closeOwnRenderScreen()
    fun renderOwnError()
    fun onOpenOwnSettingsScreen()
    fun onOpenOwnCatalogScreen()
    fun onCloseOwnCatalogScreen()
    fun onOwnCatalogChapterClick()
}
