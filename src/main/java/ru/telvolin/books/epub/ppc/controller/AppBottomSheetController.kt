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

internal class AppBottomSheetController(
    stylesSettings: EpubStylesSettings,
    bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    bottomSheetStateProducer: BottomSheetStateEventProducer,
    chaptersStateObserveProvider: ChapterStateObserveProvider,
    progressDataObserveProvider: ProgressDataObserveProvider,
    pageDataObserveProvider: PageDataObserveProvider,
    bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    menuStateObserveProvider: MenuStateObserveProvider,
    private val settingsObserveProvider: SettingsObserveProvider,
    private val content: MediaContentWithAuthors,
    private val loginProvider: LoginObserveProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val coroutineScope: EpubCoroutineScope,
    private val bookWishService: BookWishService,
    private val inputApi: EpubInputApi,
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
    private val epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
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

    private fun bookmarkToUiFlow(): Flow<BookmarksUiState> {
        // Null emissions are skipped, so nothing is shown until the service has produced a list.
        // An empty list gives the Empty state, whose action only reports analytics and closes the
        // sheet.
        return epubBookmarksService.observeBookmarksForContent(content.id).filterNotNull().map { bookmarks ->
            when {
                bookmarks.isEmpty() -> BookmarksUiState.Empty {
                    goToBookmarkScreen(true)
                    closeBottomSheet()
                }

                else -> BookmarksUiState.InBook(bookmarks.mapNotNull { bookmark ->
                    val page = getPageForPosition(
                        position = EpubReaderPosition(
                            chapterId = "${bookmark.chapterNum}.html",
                            positionInScreen = bookmark.positionInScreen ?: 0.0
                        )
                    ) ?: return@mapNotNull null
                    EpubBookmarkUi(
                        bookmark = bookmark,
                        pageNum = page,
                        openBookmark = { isFromSwipe ->
                            goToBookmark(bookmark, isFromSwipe)
                        }
                    )
                })
            }
        }
    }

    override fun getAppBottomSheetUiState(state: EpubBottomSheetState.AppBottomSheets): Flow<EpubBottomSheetUiState> {
        return when (state) {
            is EpubBottomSheetState.AppBottomSheets.CatalogBottomSheet -> {
                // combine waits for both sources. The bookmarks flow emits Loading at once, so the
                // chapters flow alone decides when the first Catalog state appears.
                combine(
                    getChaptersUiStateFlow(),
                    getBookmarksUiStateFlow(),
                ) { chaptersUiState, bookmarksUiState ->

                    EpubBottomSheetUiState.Catalog(
                        selectedTab = state.selectedTab,
                        chapters = chaptersUiState,
                        bookmarks = bookmarksUiState,
                        chapterTitle = chaptersUiState.toTab(),
                        bookmarkTitle = bookmarksUiState.toTab(),
                        onTabClick = { tab ->
                            setBottomSheetState(EpubBottomSheetState.AppBottomSheets.CatalogBottomSheet(tab))
                        }
                    )
                }
            }

            is EpubBottomSheetState.AppBottomSheets.ContentBottomSheet -> flow {
                // The header and progress element are emitted first, so the sheet appears before
                // the suspending wish lookup in collectActions finishes. The second emission
                // replaces the whole list.
                val mainActionElement = getInitialList()
                emit(EpubBottomSheetUiState.Content(BottomSheetScreenState.Content(mainActionElement)))
                emit(EpubBottomSheetUiState.Content(BottomSheetScreenState.Content(collectActions())))
            }

            is EpubBottomSheetState.AppBottomSheets.QuotesBottomSheet -> {
                // Analytics fires when the flow is built, not when it is collected, so each call
                // to this method logs one open.
                analyticsApi.onOpenNotes(content)
                combine(
                    fullObserveProvider.isFullState,
                    loginProvider.flow,
                ) { isFull, isUserLogged ->
                    isFull to isUserLogged
                }.flatMapLatest { (isFull, isUserLogged) ->
                    when {
                        // Paywall is checked before login, so a logged-out user without full
                        // access sees the paywall. A null login state counts as logged out here,
                        // while the bookmarks flow waits for a non-null value instead.
                        !isFull -> flowOf(EpubQuotesUiState.Paywall)
                        isUserLogged != true -> flowOf(EpubQuotesUiState.Login)
                        else -> quotesToUiFlow()
                    }
                }.map { quotesUiState ->
                    EpubBottomSheetUiState.Quotes(quotesUiState)
                }
            }

            is EpubBottomSheetState.AppBottomSheets.NoteManageBottomSheet -> flow {
                // This suspends until settings emit once, so the note sheet is not shown before
                // the font style is known.
                val userNoteUiState = noteToUiFlow(state.quote, state.isUpdate)
                emit(
                    EpubBottomSheetUiState.UserNoteAdd(
                        selectedAction = state.selectedAction,
                        userNoteUiState = userNoteUiState,
                        preview = EpubUserNotePreviewUi(
                            noteType = if (state.quote.userText == null) QuotesBookTypeUi.QUOTE else QuotesBookTypeUi.NOTE,
                            previewData = preparePreviewUi(
                                quote = state.quote.toQuote()
                            ),
                            editPreview = { action ->
                                setBottomSheetState(
                                    EpubBottomSheetState.AppBottomSheets.NoteManageBottomSheet(
                                        quote = state.quote,
                                        isUpdate = state.isUpdate,
                                        selectedAction = action
                                    )
                                )
                            },
                            showQuote = {
                                showQuote(state.quote.toQuote())
                            }
                        ),
                        actions = getNoteActions(
                            state.quote,
                            analyticsApi,
                            inputApi,
                            state
                        ),
                        saveAction = saveAction@{
                            // A missing userText means nothing was entered, so the sheet stays
                            // open and nothing is stored; an empty string still passes this check.
                            val epubQuote = it.userText ?: return@saveAction

                            when {
                                // When updating, the text is stored even if blank, so an edited
                                // note keeps a non-null userText and stays a note.
                                state.isUpdate -> quotesService
                                    .update(
                                        content = content,
                                        quote = state.quote.copy(userText = epubQuote),
                                        editNote = true
                                    ).also {
                                        analyticsApi.editNote(content)
                                    }

                                else -> quotesService.add(
                                    content = content,
                                    quote = if (epubQuote.isNullOrBlank()) {
                                        state.quote
                                    } else state.quote.copy(userText = epubQuote),
                                    addNote = true
                                ).also {
                                    analyticsApi.addNote(content)
                                }
                            }

                            // The sheet closes after both update and add, once the service call
                            // has been issued.
                            closeBottomSheet()
                        }
                    )
                )
            }
        }
    }


    // flatMapLatest cancels the previous inner flow whenever login or access changes, so a stale
    // bookmark list is never emitted after logout. stateIn starts with Loading, so the catalog
    // combine can emit before login state is known. Each call creates a new shared flow in
    // coroutineScope.
    private fun getBookmarksUiStateFlow(): Flow<BookmarksUiState> {
        return combine(
            loginProvider.flow.filterNotNull(),
            fullObserveProvider.isFullState,
        ) { isAuth, fullAccess ->
            isAuth to fullAccess
        }.flatMapLatest { (isAuth, fullAccess) ->
            when {
                // Missing full access wins over authorization, so an unauthorized reader without
                // access gets Paywall.
                !fullAccess -> flow {
                    emit(BookmarksUiState.Paywall)
                }

                fullAccess && !isAuth -> flow {
                    emit(BookmarksUiState.NotAuthorized)
                }

                else -> bookmarkToUiFlow()
            }
        }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), BookmarksUiState.Loading)

    }

    // User-level sheets are never rendered by this controller.
    override fun getUserBottomSheetUiState(state: EpubBottomSheetState.UserBottomSheets): Flow<EpubBottomSheetUiState> {
        return flowOf(EpubBottomSheetUiState.Hidden)
    }

    // Analytics, the position event and closing the sheet run in this order inside one coroutine.
    // The position uses the same chapter id and 0.0 fallback as the page lookup.
    private fun goToBookmark(bookmark: MyEpubBookmark, isFromSwipe: Boolean) {
        coroutineScope.launch {
            analyticsApi.openBookmark(content, isFromSwipe)
            epubUiNotifierEventProducer.sendEvent(
                UiEvent.LoadChapterPosition(
                    EpubReaderPosition(
                        chapterId = "${bookmark.chapterNum}.html",
                        positionInScreen = bookmark.positionInScreen ?: 0.0
                    )
                )
            )
            closeBottomSheet()
        }
    }

    // Only reports analytics; it does not navigate.
    private fun goToBookmarkScreen(isFromCatalog: Boolean) {
        analyticsApi.openBookmarksScreen(content, isFromCatalog)
    }

    private fun removeBookmark(bookmark: MyEpubBookmark) {
        coroutineScope.launch {
            epubBookmarksService.remove(content, bookmark)
        }
    }

    // Null authors turn into empty names. With the default ", " separator, [A, null] gives "A, ".
    private fun getInitialList(): List<BottomSheetElement> {

        return listOf(
            BottomSheetTitleWithCloseBtnElement(
                title = content.title.toUiText(),
                subtitle = content.authors.joinToString { it?.name ?: "" }.toUiText(),
                action = {
                    analyticsApi.onCloseBSClick(content)
                    closeBottomSheet()
                }
            ),
            BottomSheetProgressElement
        )
    }

    private suspend fun collectActions(): List<BottomSheetElement> {
        return buildList {
            add(
                BottomSheetTitleWithCloseBtnElement(
                    title = content.title.toUiText(),
                    subtitle = content.authors.joinToString { it?.name ?: "" }.toUiText(),
                    action = {
                        analyticsApi.onCloseBSClick(content)
                        closeBottomSheet()
                    }
                )
            )

            // isWish is read once when the list is built. The action toggles relative to that
            // snapshot, so a change made elsewhere while the sheet is open is not reflected.
            bookWishService.isBookWish(content.id).also { isWish ->
                add(
                    BottomSheetActionElement(
                        iconId = if (isWish) R.drawable.ui_ic_wish_minus else R.drawable.ui_ic_wish_plus,
                        title = when {
                            isWish -> UiText.ResourceText(R.string.ui_button_wish_on)
                            else -> UiText.ResourceText(R.string.menu_wish)
                        },
                        actionTextColor = ActionTextColor.PRIMARY,
                        iconTint = when {
                            isWish -> ActionIconColorTint.PRIMARY
                            else -> ActionIconColorTint.TERTIARY
                        },

                        action = {
                            setWish(!isWish)
                            closeBottomSheet()
                        }
                    )
                )
            }

            // This replaces the sheet state with the catalog on its default tab instead of closing
            // the sheet.
            add(
                BottomSheetActionElement(
                    iconId = R.drawable.ic_bookmark_fill,
                    title = UiText.ResourceText(EpubR.string.epub_reader_go_to_bookmarks),
                    actionTextColor = ActionTextColor.PRIMARY,
                    iconTint = ActionIconColorTint.TERTIARY,
                    action = {
                        setBottomSheetState(EpubBottomSheetState.AppBottomSheets.CatalogBottomSheet())
                    }
                )
            )

            add(
                BottomSheetActionElement(
                    iconId = R.drawable.ui_ic_book_logo,
                    title = UiText.ResourceText(EpubR.string.epub_reader_content_info),
                    actionTextColor = ActionTextColor.PRIMARY,
                    iconTint = ActionIconColorTint.TERTIARY,

                    action = {
                        goToMultiCard(content)
                        closeBottomSheet()
                    }
                )
            )

            add(
                BottomSheetActionElement(
                    iconId = R.drawable.ui_ic_share_fill,
                    title = UiText.ResourceText(R.string.common_share),
                    actionTextColor = ActionTextColor.PRIMARY,
                    iconTint = ActionIconColorTint.TERTIARY,
                    action = {
                        shareBook()
                        closeBottomSheet()
                    }
                )
            )
        }
    }


    private fun goToMultiCard(content: MediaContent) {
        analyticsApi.onInfoClick(content)
        outputApi.goToMultiCard(content)

    }

    private fun setWish(isWish: Boolean) {
        bookWishService.changeState(content, isWish)
    }

    private fun shareBook() {
        // This reads the current access value without waiting, so it reports whatever state is
        // known at click time.
        val isFull = fullObserveProvider.isFullState.value
        analyticsApi.onShareClick(content, isFull)
        inputApi.shareBook(content)
    }

    // Filter tab counts come from the full list, and the chosen filter is passed on with all
    // quotes. The quotes themselves are not filtered here.
    private fun quotesToUiFlow(): Flow<EpubQuotesUiState> {
        return combine(
            quotesSortObserveProvider.state,
            quotesService.observeActiveQuotesForBook(content.id).filterNotNull()
        ) { type, quotes ->
            when {
                // With no quotes, the Empty action opens the note sheet in add mode for
                // EpubQuoteStorage.botQuote.
                quotes.isEmpty() -> EpubQuotesUiState.Empty {
                    setBottomSheetState(
                        state = EpubBottomSheetState.AppBottomSheets.NoteManageBottomSheet(
                            EpubQuoteStorage.botQuote,
                            isUpdate = false
                        )
                    )
                }

                else -> EpubQuotesUiState.Content(
                    filterEvent = quotesFilterEventProvider,
                    filters = getFilterTabs(type, quotes),
                    quotes = quotes,
                    currentFilter = type,
                    preparedMap = quotes.mapToQuoteUi()
                )
            }
        }
    }

    // A quote counts as a note whenever userText is non-null, even if it is empty. Example: 5
    // quotes, 2 with userText, give All 5, Quotes 3, Notes 2.
    private fun getFilterTabs(filterType: QuotesFilterType, quotes: List<Quote>): List<TabData> {
        return listOf(
            TabData(
                title = UiText.ResourceText(EpubR.string.epub_reader_filter_all),
                count = quotes.size,
                action = {
                    quotesFilterEventProvider.emit(QuotesFilterType.ALL)
                },
                isSelected = filterType == QuotesFilterType.ALL,
            ),
            TabData(
                title = UiText.ResourceText(EpubR.string.epub_reader_filter_quotes),
                count = quotes.count { it.userText == null },
                action = {
                    quotesFilterEventProvider.emit(QuotesFilterType.QUOTES)
                },
                isSelected = filterType == QuotesFilterType.QUOTES,
            ),
            TabData(
                title = UiText.ResourceText(EpubR.string.epub_reader_filter_notes),
                count = quotes.count { it.userText != null },
                action = {
                    quotesFilterEventProvider.emit(QuotesFilterType.NOTES)
                },
                isSelected = filterType == QuotesFilterType.NOTES,
            )
        )
    }

    private suspend fun noteToUiFlow(quote: QuoteFull, isUpdate: Boolean): QuoteUserTextUpdaterState {
        val settings = settingsObserveProvider
            .settingsFlow
            .first()
        val fontStyle = settings.fontStyle
        val color = quote.highlightStyle.toUiStyle()

        return QuoteUserTextUpdaterState(
            fontPath = inputApi.getWebCorePath(),
            color = color,
            quoteBaseText = quote.text,
            epubFont = fontStyle,
            quoteUserText = quote.userText.orEmpty(),
            actionUserText = { note ->
                when {
                    // In update mode a null text becomes "", which keeps userText non-null, so the
                    // entry still counts as a note in getFilterTabs.
                    isUpdate -> quote.copy(userText = note.userText.orEmpty())
                    else -> {
                        when {
                            // In add mode blank input leaves the quote unchanged, matching the add
                            // branch of saveAction.
                            !note.userText.isNullOrBlank() -> quote.copy(userText = note.userText.orEmpty())
                            else -> quote
                        }
                    }
                }
            }
        )
    }

    // The when has no else branch, so a new HighlightStyle constant must get a mapping here.
    private fun HighlightStyle.toUiStyle(): EpubUiColorStyle {
        return when (this) {
            HighlightStyle.GREEN -> EpubUiColorStyle.GREEN
            HighlightStyle.ORANGE -> EpubUiColorStyle.ORANGE
            HighlightStyle.BLUE -> EpubUiColorStyle.BLUE
            HighlightStyle.RED -> EpubUiColorStyle.RED
            HighlightStyle.UNDERLINED -> EpubUiColorStyle.UNDERLINED
        }
    }

    // Returns null until the page API is available, or when it has no page for the position.
    private fun getPageForPosition(position: EpubReaderPosition): Int? {
        return pageApiProvider
            .pageApi
            .value
            ?.getPageForPosition(position)
    }

    private fun shareQuote(quote: Quote) {
        inputApi.shareQuote(quote.text, content)
        analyticsApi.shareQuote(content)
    }

    // A quote without a start position does not move the reader, but the sheet is still closed.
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

    // Notes go through a confirmation dialog. Plain quotes are removed at once with a snackbar.
    // Both build the full quote from this book's content fields.
    private fun deleteQuote(quote: Quote) {
        when {
            quote.userText != null -> dialogStateEventProvider.emit(
                event = DialogState.RemoveNote(
                    content = content,
                    quote = quote.toFullQuote(
                        title = content.title,
                        authors = content.authors,
                        contentType = content.contentType,
                        catalogId = content.catalogId,
                        cover = content.imageUrl
                    )
                )
            )

            else -> quotesService.remove(
                content = content, quote = quote.toFullQuote(
                    title = content.title,
                    authors = content.authors,
                    contentType = content.contentType,
                    catalogId = content.catalogId,
                    cover = content.imageUrl
                ), showSnackbar = true
            )
        }
    }
}
