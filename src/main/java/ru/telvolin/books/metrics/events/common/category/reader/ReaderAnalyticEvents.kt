/*
 * Declares reader analytics calls as an interface extending AnalyticEvents; it holds no state and
 * sends nothing itself. Many methods take the MediaContent being read together with a
 * ReaderContentType. Every method with Own in its name takes no MediaContent, and uses an
 * OwnReaderContentType or no arguments at all. Opening, time-spent and test calls receive a start
 * time or timestamp as a parameter, so session timing is measured by callers and passed in rather
 * than kept here.
 */
package ru.telvolin.books.metrics.events.common.category.reader

import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.events.AnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.OwnReaderContentType
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReadContentType
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReaderContentType

interface ReaderAnalyticEvents : AnalyticEvents {

    /**
     * Carries startSessionTime, as sendSpendTimeInBookReader also does, so a caller can pass one
     * session start value to both; additionalParams is a plain string-to-string map.
     */
    fun onOpenReader(
        content: MediaContent,
        isFull: Boolean,
        location: ReaderLocation,
        readerContentType: ReaderContentType,
        additionalParams: Map<String, String>,
        startSessionTime: Long
    )
    fun onOpenOwnReader(
        ownReaderContentType: OwnReaderContentType,
        additionalParams: Map<String, String>,
        startSessionTime: Long
    )
    fun onChangeSettings(additionalParams: Map<String, String>)
    fun closeOwnRenderScreen()
    fun onShareClick(content: MediaContent, isFull: Boolean)
    fun onInfoClick(content: MediaContent)
    /**
     * readClick and readFragmentClick share this exact parameter list; contentType and
     * contentPrice are nullable, so a caller may pass null for the type or the price.
     */
    fun readClick(
        content: MediaContent,
        contentType: ReadContentType?,
        buttonText: String,
        action: ButtonAction,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    )
    fun readFragmentClick(
        content: MediaContent,
        contentType: ReadContentType?,
        buttonText: String,
        action: ButtonAction,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    )
    fun openCatalog(content: MediaContent, contentType: ReaderContentType)
    fun onCatalogChapterClick(content: MediaContent, contentType: ReaderContentType)
    fun closeCatalog(content: MediaContent, contentType: ReaderContentType)
    fun openBookmarksScreen(content: MediaContent, isFromCatalog: Boolean, contentType: ReaderContentType)
    fun addBookmark(content: MediaContent, contentType: ReaderContentType)
    fun goToBookmark(content: MediaContent, isFromSwipe: Boolean, contentType: ReaderContentType)
    /**
     * Takes only the content, with no reader content type, unlike the bookmark calls above it.
     */
    fun addQuote(content: MediaContent)
    fun downloadError(content: MediaContent, contentType: ReaderContentType)

    /**
     * @param percentPosition текущий процент прочтения книги.
     */
    fun sendSpendTimeInBookReader(
        content: MediaContent,
        isFull: Boolean,
        readMinutes: Int,
        contentType: ReaderContentType,
        startSessionTime: Long,
        percentPosition: Int
    )
    /**
     * Own-reader counterpart of sendSpendTimeInBookReader: the same minutes and start time, but no
     * content, isFull flag or percent position.
     */
    fun sendSpendTimeInOwnReader(readMinutes: Int, contentType: OwnReaderContentType, startSessionTime: Long)
    fun renderError(content: MediaContent, contentType: ReaderContentType)
    fun renderOwnError()
    fun closeDownloadScreen(content: MediaContent, contentType: ReaderContentType)
    fun closeRenderScreen(content: MediaContent, contentType: ReaderContentType)
    /**
     * Test variants take a timeStamp instead of a startSessionTime; the own-reader version takes
     * nothing besides it.
     */
    fun onOpenReaderTest(content: MediaContent, readerContentType: ReaderContentType, timeStamp: Long)
    fun onOpenOwnReaderTest(timeStamp: Long)
    fun deleteBookmark(content: MediaContent, isFromTapBar: Boolean, contentType: ReaderContentType)
    fun closeOwnCatalog()
    fun openOwnCatalog()
    fun onOwnCatalogChapterClick()
    fun openSettings(content: MediaContent, contentType: ReaderContentType)
    fun openOwnSettings()
    /**
     * School variants take only the content and a nullable ReadContentType, without the button
     * text, action, flags and price that readClick needs.
     */
    fun readSchoolAndChildClick(content: MediaContent, contentType: ReadContentType?)
    fun readSchoolFragmentClick(content: MediaContent, contentType: ReadContentType?)

}
