/*
 * Builds the reader's app-level bottom sheets as flows of UI state: the catalog with chapters and
 * bookmarks, the content action menu, the quotes and notes list, and the note editor. Each sheet
 * combines the full-access and login flows with service flows, so its state updates when
 * bookmarks, quotes or the chosen filter change. User taps become lambdas in that state. They
 * either launch events on the shared EpubCoroutineScope through the bookmark, filter and notifier
 * producers, or call the dialog provider, services, analytics and navigation directly, and many of
 * them close the sheet. Page numbers come from the current page API; when it is absent, they fall
 * back to 0.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.entity.pojo.quotes.Quote
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.epub.R as EpubR
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.epub.entity.BookmarksUiState
import ru.telvolin.books.epub.entity.EpubQuotesUiState
import ru.telvolin.books.epub.entity.EpubUiColorStyle
import ru.telvolin.books.epub.entity.QuoteUserTextUpdaterState
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateEventProducer
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.BookmarksEventProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.DialogState
import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageApiProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.QuotesFilterEventProvider
import ru.telvolin.books.epub.ppc.provider.QuotesFilterObserveProvider
import ru.telvolin.books.epub.ppc.provider.QuotesFilterType
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.EpubReaderPosition
import ru.telvolin.books.settings.EpubStylesSettings
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionIconColorTint
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionTextColor
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetProgressElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.core.utils.mapToStringByPattern
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.epub.entity.BookmarkItem
import ru.telvolin.books.epub.entity.EpubUiQuote
import ru.telvolin.books.epub.ppc.provider.BookmarksEvent
import ru.telvolin.books.settings.EpubFontStyle

/**
 * Constructor parameters without val go only to BaseBottomSheetController. settingsObserveProvider
 * and inputApi are still read in this class, so the base class exposes them, along with
 * closeBottomSheet and getChaptersUiStateFlow. The two overrides below are this class's share of
 * sheet rendering: app sheets get real state, and user sheets stay hidden.
 */
class AppBottomSheetController(
    stylesSettings: EpubStylesSettings,
    bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    bottomSheetStateProducer: BottomSheetStateEventProducer,
    chaptersStateObserveProvider: ChapterStateObserveProvider,
    progressDataObserveProvider: ProgressDataObserveProvider,
    pageDataObserveProvider: PageDataObserveProvider,
    bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    menuStateObserveProvider: MenuStateObserveProvider,
    settingsObserveProvider: SettingsObserveProvider,
    private val content: MediaContentWithAuthors,
    private val loginProvider: LoginObserveProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val coroutineScope: EpubCoroutineScope,
    private val bookWishService: BookWishService,
    inputApi: EpubInputApi,
    private val outputApi: EpubOutputApi,
    private val analyticsApi: EpubAnalyticsApi,
    private val pageApiProvider: PageApiProvider,
    private val quotesService: QuotesService,
    private val quotesSortObserveProvider: QuotesFilterObserveProvider,
    private val epubNotifierActionProducer: EpubUiNotifierProducer,
    private val bookmarksEventProvider: BookmarksEventProvider,
    private val epubBookmarksService: EpubBookmarksService,
    private val quotesFilterEventProvider: QuotesFilterEventProvider,
    private val dialogStateEventProvider: DialogStateEventProvider,
    epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
) : BaseBottomSheetController(
    stylesSettings,
    bottomSheetStateObserveProvider,
    bottomSheetStateEventProvider,
    progressDataObserveProvider,
    settingsObserveProvider,
    chaptersStateObserveProvider,
    pageDataObserveProvider,
    bottomSheetStateProducer,
    epubNotifierActionProducer,
    menuStateObserveProvider,
    coroutineScope,
    inputApi,
    analyticsApi
) {

    // Each bookmark becomes a BookmarkItem whose click lambdas capture that bookmark. Its page is
    // looked up through the page API and becomes 0 when there is no tag position or no page API.
    // Items are sorted newest first by updateTime, so times 5, 9 and 7 are listed as 9, 7, 5.
    private fun bookmarkToUiFlow(): Flow<BookmarksUiState> {
        // An empty list gives the Empty state with its hint instead of an empty Loaded list.
        return epubBookmarksService.observeBookmarksForContent(content.id).map { bookmarks ->
            when {
                bookmarks.isEmpty() -> BookmarksUiState.Empty(
                    UiText.ResourceText(EpubR.string.epub_reader_bookmarks_empty_description)
                )

                else -> BookmarksUiState.Loaded(bookmarks.map { bookmark ->
                    BookmarkItem(
                        chapterName = bookmark.chapterName,
                        text = bookmark.text,
                        timeStamp = bookmark.updateTime,
                        page = bookmark.tagPosition?.let { getPageForPosition(it.toReaderData()) } ?: 0,
                        goToBookmark = { isFromSwipe ->
                            goToBookmark(bookmark, isFromSwipe)
                        },
                        removeBookmark = { removeBookmark(bookmark) }
                    )
                }.sortedByDescending { it.timeStamp })
            }
        }
    }

    // Picks a state flow by sheet kind. Each call builds a new flow, so side effects placed
    // outside the returned flow happen once per call, not once per collection.
    override fun getAppBottomSheetUiState(state: EpubBottomSheetState.AppBottomSheets): Flow<EpubBottomSheetUiState> {
        return when (state) {
            is EpubBottomSheetState.AppBottomSheets.CatalogBottomSheet -> {
                // combine emits nothing until both sources have emitted, and then it re-emits on
                // every change from either one. The bookmarks side starts at Loading through
                // stateIn, so the catalog appears as soon as chapters arrive.
                combine(
                    getChaptersUiStateFlow(),
                    getBookmarksUiStateFlow(),
                ) { chaptersUiState, bookmarksUiState ->

                    EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet(
                        bookTitle = content.title,
                        isOpenBookmarks = state.isOpenBookmarks,
                        chaptersState = chaptersUiState,
                        bookmarksState = bookmarksUiState,
                        goToBookmarkScreen = ::goToBookmarkScreen
                    )
                }
            }

            is EpubBottomSheetState.AppBottomSheets.ContentBottomSheet -> flow {
                // Two emissions: first the header and a progress element, right away. The second
                // needs the suspending wish lookup inside collectActions, so the menu fills in
                // only after that returns.
                val mainActionElement = getInitialList()
                emit(EpubBottomSheetUiState.AppBottomSheetUiState.ContentBottomSheet(mainActionElement))
                emit(EpubBottomSheetUiState.AppBottomSheetUiState.ContentBottomSheet(collectActions()))
            }

            is EpubBottomSheetState.AppBottomSheets.QuotesBottomSheet -> {
                // This analytics call runs when the flow is built, before anyone collects it.
                analyticsApi.onOpenNotes(content)
                // flatMapLatest drops the previous inner flow whenever access or login changes.
                // When access is granted, a fresh quotes subscription starts, and when it is lost,
                // the subscription is cancelled.
                combine(
                    fullObserveProvider.isFullState,
                    loginProvider.flow,
                ) { isFull, isUserLogged ->
                    isFull to isUserLogged
                }.flatMapLatest { (isFull, isUserLogged) ->
                    when {
                        // Paywall is checked before login, so a logged-out user without full
                        // access sees the no-full hint.
                        !isFull -> flowOf(EpubQuotesUiState.Empty(text = UiText.ResourceText(EpubR.string.epub_reader_quotes_no_full_toast)))
                        !isUserLogged -> flowOf(EpubQuotesUiState.Empty(text = UiText.ResourceText(EpubR.string.epub_reader_quotes_unauthorized_toast)))
                        else -> quotesToUiFlow()
                    }
                }.map { quotesUiState ->
                    EpubBottomSheetUiState.AppBottomSheetUiState.QuotesBottomSheet(quotesUiState)
                }
            }

            is EpubBottomSheetState.AppBottomSheets.NoteManageBottomSheet -> flow {
                // Only one state is emitted. Building it suspends until the first settings value
                // is available.
                emit(
                    EpubBottomSheetUiState.AppBottomSheetUiState.NoteManageBottomSheet(
                        noteToUiFlow(state.quote, state.isUpdate)
                    )
                )
            }
        }
    }


    // Login values pass through filterNotNull, so nothing passes combine until the login state is
    // known, and meanwhile the StateFlow holds Loading. Full access is checked before login.
    // WhileSubscribed stops the upstream when the catalog stops collecting. Each call creates a
    // separate StateFlow.
    private fun getBookmarksUiStateFlow(): Flow<BookmarksUiState> {
        return combine(
            loginProvider.flow.filterNotNull(),
            fullObserveProvider.isFullState,
        ) { isAuth, fullAccess ->
            isAuth to fullAccess
        }.flatMapLatest { (isAuth, fullAccess) ->
            when {
                !fullAccess -> flow {
                    emit(BookmarksUiState.Empty(UiText.ResourceText(EpubR.string.epub_reader_bookmarks_no_full_description)))
                }

                fullAccess && !isAuth -> flow {
                    emit(BookmarksUiState.Empty(UiText.ResourceText(EpubR.string.epub_reader_bookmarks_unauthorized_description)))
                }

                else -> bookmarkToUiFlow()
            }
        }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), BookmarksUiState.Loading)

    }

    // This controller never shows user sheets; every user sheet state maps to Hidden.
    override fun getUserBottomSheetUiState(state: EpubBottomSheetState.UserBottomSheets): Flow<EpubBottomSheetUiState> {
        return flowOf(EpubBottomSheetUiState.Hidden)
    }

    // The bookmarks controller closes the sheet and moves the reader.
    private fun goToBookmark(bookmark: MyEpubBookmark, isFromSwipe: Boolean) {
        // emit suspends, but the item's click lambda does not, so the emit is launched on the
        // reader scope.
        coroutineScope.launch {
            bookmarksEventProvider.emit(BookmarksEvent.GoToBookmark(bookmark, isFromSwipe))
        }
    }

    // Only reports analytics here. It receives whether the bookmarks screen was opened from the
    // catalog.
    private fun goToBookmarkScreen(isFromCatalog: Boolean) {
        analyticsApi.openBookmarksScreen(content, isFromCatalog)
    }

    // Removal is not done here. The collector of RemoveOnCatalog on the bookmarks event provider
    // acts on it.
    private fun removeBookmark(bookmark: MyEpubBookmark) {
        coroutineScope.launch {
            bookmarksEventProvider.emit(BookmarksEvent.RemoveOnCatalog(bookmark))
        }
    }

    // The placeholder menu shows the title header and a progress element until collectActions
    // finishes. Authors are joined with the default ", " separator, and null authors become empty
    // strings, so [A, null, B] gives "A, , B".
    private fun getInitialList(): List<BottomSheetElement> {

        return listOf(
            BottomSheetTitleWithCloseBtnElement(
                title = content.title.toUiText(),
                description = content.authors.joinToString { it?.name ?: "" }.toUiText(),
                onCloseClick = {
                    closeBottomSheet()
                }
            ),
            BottomSheetProgressElement
        )
    }

    // Final menu order: header, wish toggle, go to bookmarks, content info, share. The header is
    // built the same way as in getInitialList.
    private suspend fun collectActions(): List<BottomSheetElement> {
        return buildList {
            add(
                BottomSheetTitleWithCloseBtnElement(
                    title = content.title.toUiText(),
                    description = content.authors.joinToString { it?.name ?: "" }.toUiText(),
                    onCloseClick = {
                        closeBottomSheet()
                    }
                )
            )

            // The wish state is read once per sheet opening, and the lambda captures it. With
            // isWish true, the item shows the minus icon, the "on" text and the primary tint, and
            // a click sets the wish to false. Clicks close the sheet first, so a stale label is
            // never clicked twice.
            bookWishService.isBookWish(content.id).also { isWish ->
                add(
                    BottomSheetActionElement(
                        iconRes = if (isWish) R.drawable.ui_ic_wish_minus else R.drawable.ui_ic_wish_plus,
                        text = when {
                            isWish -> UiText.ResourceText(R.string.ui_button_wish_on)
                            else -> UiText.ResourceText(R.string.menu_wish)
                        },
                        textColor = ActionTextColor.PRIMARY,
                        iconColorTint = when {
                            isWish -> ActionIconColorTint.PRIMARY
                            else -> ActionIconColorTint.TERTIARY
                        },

                        onClick = {
                            closeBottomSheet()
                            setWish(!isWish)
                        }
                    )
                )
            }

            // The bookmarks controller closes this sheet and then opens the catalog on its
            // bookmarks tab.
            add(
                BottomSheetActionElement(
                    iconRes = R.drawable.ic_bookmark_fill,
                    text = UiText.ResourceText(EpubR.string.epub_reader_go_to_bookmarks),
                    textColor = ActionTextColor.PRIMARY,
                    iconColorTint = ActionIconColorTint.TERTIARY,
                    onClick = {
                        coroutineScope.launch {
                            bookmarksEventProvider.emit(BookmarksEvent.GoToBookmarksScreenOnAS)
                        }
                    }
                )
            )

            // Content info closes the sheet and then opens the content card through goToMultiCard,
            // which reports analytics first.
            add(
                BottomSheetActionElement(
                    iconRes = R.drawable.ui_ic_book_logo,
                    text = UiText.ResourceText(EpubR.string.epub_reader_content_info),
                    textColor = ActionTextColor.PRIMARY,
                    iconColorTint = ActionIconColorTint.TERTIARY,

                    onClick = {
                        closeBottomSheet()
                        goToMultiCard(content)
                    }
                )
            )

            // Share closes the sheet before shareBook starts the share flow.
            add(
                BottomSheetActionElement(
                    iconRes = R.drawable.ui_ic_share_fill,
                    text = UiText.ResourceText(R.string.common_share),
                    textColor = ActionTextColor.PRIMARY,
                    iconColorTint = ActionIconColorTint.TERTIARY,
                    onClick = {
                        closeBottomSheet()
                        shareBook()
                    }
                )
            )
        }
    }


    // The analytics event is sent before navigation leaves the reader.
    private fun goToMultiCard(content: MediaContent) {
        analyticsApi.onInfoClick(content)
        outputApi.goToMultiCard(content)

    }

    // Passes the desired end state, not a toggle, so the value captured when the menu was built
    // decides the direction.
    private fun setWish(isWish: Boolean) {
        bookWishService.changeState(content, isWish)
    }

    // Reads the current full-access value synchronously, only to tag the analytics event.
    private fun shareBook() {
        val isFull = fullObserveProvider.isFullState.value
        analyticsApi.onShareClick(content, isFull)
        inputApi.shareBook(content)
    }

    // Filter tab counts come from the full list; the chosen filter decides which quotes are shown.
    private fun quotesToUiFlow(): Flow<EpubQuotesUiState> {
        // Re-runs on every change of the selected filter or of the active quotes for this book.
        return combine(
            quotesSortObserveProvider.state,
            quotesService.observeActiveQuotesForBook(content.id)
        ) { type, quotes ->
            val filteredQuotes = when (type) {
                QuotesFilterType.ALL -> quotes
                // A plain quote has no user text; any quote with non-null user text counts as a
                // note. The tab counters below use the same split.
                QuotesFilterType.QUOTES -> quotes.filter { it.userText == null }
                QuotesFilterType.NOTES -> quotes.filter { it.userText != null }
            }
            // Tabs are built even when the filtered list is empty, so the user can switch to
            // another filter from the Empty state.
            val tabs = getFilterTabs(type, quotes)
            when {
                // An empty filtered list gives Empty with the tabs, even when other filters still
                // have quotes.
                filteredQuotes.isEmpty() -> EpubQuotesUiState.Empty(
                    filterTabs = tabs,
                    text = UiText.ResourceText(EpubR.string.epub_reader_quotes_empty_description)
                )

                else -> {
                    // The font style is read once per emission. A settings change alone does not
                    // re-emit this flow; the new style applies at the next quote or filter change.
                    val fontStyle = settingsObserveProvider.settingsFlow.first().fontStyle
                    val webCorePath = inputApi.getWebCorePath()
                    EpubQuotesUiState.Loaded(
                        filterTabs = tabs,
                        quotes = filteredQuotes
                            .sortedByDescending { it.updatedTimestamp }
                            .map { quote -> quote.toUiQuote(webCorePath, fontStyle) }
                    )
                }
            }
        }
    }

    // Maps a stored quote to its list item. Time uses the pattern "d MMMM yyyy, H:mm", and a
    // missing timestamp becomes an empty string. The key is the text with the id appended. Page
    // comes from the start position, or 0. Every callback captures this quote.
    private fun Quote.toUiQuote(webCorePath: String, fontStyle: EpubFontStyle) = EpubUiQuote(
        text = text,
        time = updatedTimestamp?.mapToStringByPattern("d MMMM yyyy, H:mm", false).orEmpty(),
        key = text.plus(id),
        page = tagPosition?.startPosition?.let { getPageForPosition(it.toReaderData()) } ?: 0,
        noteText = userText,
        webCorePath = webCorePath,
        textStyle = fontStyle,
        highlightStyle = highlightStyle.toUiStyle(),
        onShowClick = { showQuote(this) },
        onShareClick = { shareQuote(this) },
        onDeleteClick = { deleteQuote(this) },
        onMoreClick = { isOpened ->
            analyticsApi.onNoteMoreClicked(content, isOpened, OpenFrom.NoteBookBase)
        },
        onActionSheetClicked = { analyticsApi.onQuotesActionSheetClicked(content) }
    )

    // Counters: All is the whole list, Quotes counts items without user text, Notes counts items
    // with it, so the last two always add up to All. For 5 quotes, 2 of them with notes, the tabs
    // read 5, 3 and 2. The tab matching the current filter is marked selected.
    private fun getFilterTabs(filterType: QuotesFilterType, quotes: List<Quote>): List<TabData> {
        return listOf(
            TabData(
                text = UiText.ResourceText(EpubR.string.epub_reader_filter_all),
                counter = quotes.size,
                onClick = { selectFilter(QuotesFilterType.ALL, NoteBookTabs.All) },
                isSelected = filterType == QuotesFilterType.ALL,
            ),
            TabData(
                text = UiText.ResourceText(EpubR.string.epub_reader_filter_quotes),
                counter = quotes.count { it.userText == null },
                onClick = { selectFilter(QuotesFilterType.QUOTES, NoteBookTabs.Quotes) },
                isSelected = filterType == QuotesFilterType.QUOTES,
            ),
            TabData(
                text = UiText.ResourceText(EpubR.string.epub_reader_filter_notes),
                counter = quotes.count { it.userText != null },
                onClick = { selectFilter(QuotesFilterType.NOTES, NoteBookTabs.Notes) },
                isSelected = filterType == QuotesFilterType.NOTES,
            )
        )
    }

    // Analytics runs first. The new filter reaches quotesToUiFlow only after a collector of the
    // event provider updates the filter state it observes.
    private fun selectFilter(type: QuotesFilterType, tab: NoteBookTabs) {
        analyticsApi.onNotebookTabsClicked(content, tab)
        coroutineScope.launch { quotesFilterEventProvider.emit(type) }
    }

    // The save handler copies the quote with the new text and color. An update goes through
    // quotesService.update; a new note goes through add. Each path sends its own analytics event.
    private suspend fun noteToUiFlow(quote: QuoteFull, isUpdate: Boolean): QuoteUserTextUpdaterState {
        val settings = settingsObserveProvider
            .settingsFlow
            .first()
        val fontStyle = settings.fontStyle
        val color = quote.highlightStyle.toUiStyle()

        return QuoteUserTextUpdaterState(
            webCorePath = inputApi.getWebCorePath(),
            colorStyle = color,
            text = quote.text,
            textStyle = fontStyle,
            userText = quote.userText.orEmpty(),
            onBtnClick = { newUserText, newNoteColor ->
                val newQuote = quote.copy(userText = newUserText, highlightStyle = newNoteColor.toHighlightStyle())
                if (isUpdate) {
                    // update takes a list, so the single edited quote is wrapped in one.
                    quotesService.update(listOf(newQuote), content)
                    analyticsApi.onSaveNoteClicked(content)
                } else {
                    quotesService.add(newQuote)
                    analyticsApi.onAddNote(content)
                }
                // The chosen style becomes the new default quote color before the sheet closes.
                epubUiNotifierEventProducer.sendEvent(UiEvent.ChangeDefaultQuoteColor(newQuote.highlightStyle))
                closeBottomSheet()
            }
        )
    }

    // Maps each UI color to the stored style one to one. Because the when is exhaustive, adding a
    // color to either enum means updating this and toUiStyle, or the code will not compile.
    private fun EpubUiColorStyle.toHighlightStyle(): HighlightStyle {
        return when (this) {
            EpubUiColorStyle.GREEN -> HighlightStyle.GREEN
            EpubUiColorStyle.ORANGE -> HighlightStyle.ORANGE
            EpubUiColorStyle.BLUE -> HighlightStyle.BLUE
            EpubUiColorStyle.RED -> HighlightStyle.RED
            EpubUiColorStyle.UNDERLINED -> HighlightStyle.UNDERLINED
        }
    }

    // The inverse of toHighlightStyle. A round trip returns the same style.
    private fun HighlightStyle.toUiStyle(): EpubUiColorStyle {
        return when (this) {
            HighlightStyle.GREEN -> EpubUiColorStyle.GREEN
            HighlightStyle.ORANGE -> EpubUiColorStyle.ORANGE
            HighlightStyle.BLUE -> EpubUiColorStyle.BLUE
            HighlightStyle.RED -> EpubUiColorStyle.RED
            HighlightStyle.UNDERLINED -> EpubUiColorStyle.UNDERLINED
        }
    }

    // Returns null when no page API is available yet. Both callers in this class turn null into
    // page 0.
    private fun getPageForPosition(position: EpubReaderPosition): Int? {
        return pageApiProvider
            .pageApi
            .value
            ?.getPageForPosition(position)
    }

    // Sends the quote text with the content, then reports analytics.
    private fun shareQuote(quote: Quote) {
        inputApi.shareQuote(quote.text, content)
        analyticsApi.shareQuote(content)
    }

    // The reader jumps only when the quote has a start position. The sheet closes either way.
    private fun showQuote(quote: Quote) {
        analyticsApi.openQuote(content)
        quote.tagPosition?.startPosition?.let {
            epubNotifierActionProducer.sendEvent(
                UiEvent.LoadPosition(
                    it.toReaderData()
                )
            )
        }
        closeBottomSheet()
    }

    // Quotes with user text go through a confirmation dialog. Plain quotes are removed at once,
    // with isInReader set to true. Both paths build the full quote from this content's title,
    // authors, type, catalog id and image.
    private fun deleteQuote(quote: Quote) {
        when {
            quote.userText != null -> dialogStateEventProvider.emit(
                DialogState.RemoveNote(
                    content = content,
                    quote = quote.toFullQuote(
                        bookTitle = content.title,
                        authors = content.authors,
                        contentType = content.contentType,
                        catalogId = content.catalogId,
                        imageUrl = content.imageUrl
                    )
                )
            )

            else -> quotesService.remove(
                content = content, input = quote.toFullQuote(
                    bookTitle = content.title,
                    authors = content.authors,
                    contentType = content.contentType,
                    catalogId = content.catalogId,
                    imageUrl = content.imageUrl
                ), isInReader = true
            )
        }
    }
}
