/*
 * Receives reader events for analytics, with one method per user action or screen state, from
 * opening a reader through bookmarks, notes, quotes and purchases to settings changes. Most
 * methods take the MediaContent in view, and many also take an isFull flag for the access mode.
 * Only the contract is defined here, so what each event records depends on the implementation
 * supplied through EpubDependencies.
 */
package ru.telvolin.books.epub.di.api

import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.epub.ppc.provider.EpubReaderUiEventContent

interface EpubAnalyticsApi {

    /**
     * startSessionTime marks when the reading session began; onOpenOwnReader takes the same kind
     * of value for a user's own book.
     */
    fun onOpenReader(content: MediaContent, isFull: Boolean, location: ReaderLocation, startSessionTime: Long)

    fun onOpenOwnReader(book: UserBook, startSessionTime: Long)

    fun parallelReadingClick(content: MediaContent, isFull: Boolean)

    fun onFileDownloaded(content: MediaContent)

    fun openQuote(content: CommonContent)

    fun shareQuote(content: CommonContent)

    fun onFragmentEndShowed(content: CommonContent)

    fun onFragmentEndButtonClick(
        content: MediaContent,
        buttonText: TextModel,
        contentPrice: Float?,
        buttonAction: ButtonAction,
    )

    fun openParallelReadingMainDialog()

    fun onSelectionEvent(content: MediaContent, isPageSwiped: Boolean, isFull: Boolean)

    fun onQuotesActionSheetClicked(content: MediaContent)

    fun onSaveNoteClicked(content: MediaContent)

    fun onAddBookmark(content: MediaContent)

    fun onDeleteBookmark(content: MediaContent, isFromTapBar: Boolean)

    fun openBookmarksScreen(content: MediaContent, isFromCatalog: Boolean)

    fun onOpenNotes(content: MediaContent)

    fun onAddNote(content: MediaContent)

    fun onNotebookTabsClicked(content: MediaContent, noteBookTabs: NoteBookTabs)

    fun onDeleteNote(content: MediaContent, openFrom: OpenFrom)

    fun onNoteMoreClicked(content: MediaContent, isOpened: Boolean, openFrom: OpenFrom)

    /**
     * Unlike the neighbouring methods, content and isFull are nullable here, so implementations
     * must handle calls that lack them.
     */
    fun onCopyClicked(content: MediaContent?, openFrom: OpenFrom, isFull: Boolean?)

    fun onAddQuote(content: MediaContent)

    fun onFullClick(content: MediaContent)

    fun onInfoClick(content: MediaContent)

    fun openGalleryClick(content: MediaContent)

    fun takePhotoClick(content: MediaContent)

    fun onShareClick(content: MediaContent, isFull: Boolean)

    fun onBuyModalShowed(content: MediaContent, buttonsList: List<TextModel>)

    /**
     * price is a Float and currency may be null; isBuyByCoins separates coin purchases from other
     * payments.
     */
    fun onBuyContent(content: MediaContent, isSuccess: Boolean, price: Float, isBuyByCoins: Boolean, currency: String?)

    /**
     * This takes the reader's EpubReaderUiEventContent instead of a MediaContent.
     */
    fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: EpubReaderUiEventContent)

    fun onEditPanelWasShowed(content: MediaContent, isFull: Boolean)

    fun onEditPanelWasClosedOutside(content: MediaContent, isFull: Boolean)

    /**
     * Settings changes arrive as string pairs rather than typed values.
     */
    fun onChangeSettings(additionalParams: Map<String, String>)

}
