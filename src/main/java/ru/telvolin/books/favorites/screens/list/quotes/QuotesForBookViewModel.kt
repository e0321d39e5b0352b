/*
 * Drives a screen listing the saved quotes and notes of one book. It loads them, splits them into
 * filter tabs, and exposes the screen, refresh, login-dialog and delete-dialog state as
 * StateFlows. Loaded data in quoteBookMutableState and tab state in filterState are combined into
 * screenState, so an emit to either one rebuilds the UI model. Loads run at creation and again
 * whenever the auth state or the quotes service changes. Lifecycle events fed in through
 * onLifeCycleEvent drive both the back navigation after logout and the login dialog.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.collect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.mapToStringByPattern
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.entity.pojo.quotes.Quote
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.KeyHolderUi
import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.ui.quotes.QuoteData
import ru.telvolin.books.ui.compose.ui.quotes.QuoteMenuSeeInText
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * content is the book whose quotes are loaded by id, and it is passed to every analytics, share
 * and removal call.
 */
class QuotesForBookViewModel(
    private val content: MediaContentWithAuthors,
    private val inputFavoritesApi: InputFavoritesApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    private val analyticFavoriteApi: AnalyticFavoriteApi,
    internal val clew: ComposeClew,
    internal val quotesService: QuotesService,
) : ViewModel() {

    /**
     * Starts as Loading, so screenState shows Loading until the first load finishes. updateQuotes
     * emits only Success, and emits an empty list when nothing is found.
     */
    private val quoteBookMutableState = MutableStateFlow<GeneralDataState<List<Quote>>>(GeneralDataState.Loading)

    /**
     * Starts with no tabs and an All filter over an empty list. updateTabState replaces the tab
     * list after each successful load and keeps the selected filter.
     */
    private val filterState = MutableStateFlow(FilterTabsState(emptyList(), TabsFilter.All(emptyList())))

    /**
     * Eagerly starts collecting in viewModelScope, so the state is computed even before the UI
     * collects it, with Loading as its first value.
     */
    internal val screenState: StateFlow<QuoteScreenState> = combine(
        quoteBookMutableState,
        filterState
    ) { quotes, filterTabsState ->
        quotes to filterTabsState
    }.map { (quotes, filterTabsState) ->
        quotes.toScreenState(filterTabsState)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, QuoteScreenState.Loading)

    /**
     * Set to true for the duration of each updateQuotes call.
     */
    private val refreshingMutableState = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshingMutableState.asStateFlow()

    /**
     * Receives the events pushed by onLifeCycleEvent and is observed by both the back-navigation
     * pipeline and the login-dialog pipeline.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    /**
     * Mutable and internal, while loginDialogState is the read-only view for the UI.
     */
    internal val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    /**
     * Either Hidden or RemoveNote, which carries the remove and close callbacks built in
     * onDeleteQuote.
     */
    private val mutableDeleteNoteDialogState = MutableStateFlow<DeleteDialogUiState>(DeleteDialogUiState.Hidden)
    val deleteNoteDialogState: StateFlow<DeleteDialogUiState> = mutableDeleteNoteDialogState.asStateFlow()

    init {
        updateQuotes()

        viewModelScope.launch {
            // Each emission of either source launches a new updateQuotes coroutine, so several
            // loads may run at the same time.
            merge(
                inputFavoritesApi.observeAuthChanging(),
                quotesService.observeChanges()
            ).collect {
                updateQuotes()
            }
        }

        viewModelScope.launch {
            // combine emits only after both filtered flows have produced a value, then on each new
            // value of either. The action therefore runs on lifecycle events other than ON_DISPOSE
            // once a not-authorised state has been seen.
            combine(
                mutableLifeCycleFlow.observe()
                    .filter { it != LifecycleEvent.ON_DISPOSE },
                inputFavoritesApi.observeAuthChanging()
                    .filter { isAuthorised -> !isAuthorised }
            ) { values ->
                BackToLocalRootAction(this@QuotesForBookViewModel)(values)
            }.collect()
        }

        observeAuthoriseEvents()
    }

    /**
     * emit suspends, so it is launched in viewModelScope instead of being called directly.
     */
    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }

    fun back() {
        outputFavoriteApi.back()
    }

    fun findContent() = viewModelScope.launch {
        outputFavoriteApi.goToSearch()
    }

    /**
     * Error is not shown as an error: it becomes Success with an empty list and tabs whose
     * counters are all 0. For Success, each tab counts its matches over all quotes, while the list
     * shows only what the selected filter accepts. For example, with 5 quotes and a selected
     * filter matching 2, the list holds 2 items.
     */
    internal fun GeneralDataState<List<Quote>>.toScreenState(tabsState: FilterTabsState): QuoteScreenState {
        return when (this) {
            is GeneralDataState.Error -> QuoteScreenState.Success(
                tabs = tabsState.toTabsUi(emptyList(), ::onTabClick),
                quotes = emptyList(),
                currentFilterTypeUi = tabsState.selectedFilter.toFilterType()
            )
            GeneralDataState.Loading -> QuoteScreenState.Loading
            is GeneralDataState.Success -> {
                val quotes = data
                QuoteScreenState.Success(
                    tabs = tabsState.toTabsUi(quotes, ::onTabClick),
                    quotes = quotes.filter {
                        tabsState.selectedFilter.filter(it)
                    }.map(::toQuoteDataKeyHolderUi),
                    currentFilterTypeUi = tabsState.selectedFilter.toFilterType()
                )
            }
        }
    }

    /**
     * The analytic is sent before the filter changes. The copy keeps the current tab list and
     * swaps only the selection, which recomputes screenState.
     */
    internal fun onTabClick(tab: TabsFilter) {
        viewModelScope.launch {
            onTabAnalytics(tab)
            filterState.emit(filterState.value.copy(selectedFilter = tab))
        }
    }

    private fun FilterTabsState.toTabsUi(
        quotes: List<Quote>,
        onClick: (TabsFilter) -> Unit
    ): List<TabData> {
        return filters.map { filter ->
            val isSelected = filter.javaClass == selectedFilter.javaClass
            TabData(
                text = filter.toUiText(),
                counter = quotes.count { quote -> filter.filter(quote) },
                onClick = { onClick(filter) },
                isSelected = isSelected
            )
        }
    }

    private fun onTabAnalytics(tab: TabsFilter) {
        when (tab) {
            is TabsFilter.All -> analyticFavoriteApi.onNotebookTabsClicked(content, NoteBookTabs.All)
            is TabsFilter.Notes -> analyticFavoriteApi.onNotebookTabsClicked(content, NoteBookTabs.Notes)
            is TabsFilter.Quotes -> analyticFavoriteApi.onNotebookTabsClicked(content, NoteBookTabs.Quotes)
        }
    }

    private fun TabsFilter.toUiText(): UiText = UiText.ResourceText(
        res = when (this) {
            is TabsFilter.All -> R.string.favorite_quote_book_all
            is TabsFilter.Notes -> R.string.favorite_quote_book_notes
            is TabsFilter.Quotes -> R.string.favorite_quote_book_quotes
        }
    )

    private fun TabsFilter.toFilterType(): FilterTypeUi = when (this) {
        is TabsFilter.All -> FilterTypeUi.All
        is TabsFilter.Notes -> FilterTypeUi.Notes
        is TabsFilter.Quotes -> FilterTypeUi.Quotes
    }

    /**
     * The share analytic is sent first, then the quote text and book are shared with the URL from
     * inputFavoritesApi.
     */
    private fun onShareQuote(quote: Quote) {
        viewModelScope.launch {
            analyticFavoriteApi.shareQuote(content)
            outputFavoriteApi.shareQuote(quote.text, content, inputFavoritesApi.getShareUrl())
        }
    }

    /**
     * A quote without userText is removed at once. One with a note first opens a confirmation
     * dialog. Both paths rebuild a full quote from the book's fields and pass isInReader = false.
     */
    private fun onDeleteQuote(quote: Quote) {
        if (quote.userText == null) {
            quotesService.remove(
                content = content,
                input = quote.toFullQuote(
                    bookTitle = content.title,
                    authors = content.authors,
                    contentType = content.contentType,
                    catalogId = content.catalogId,
                    imageUrl = content.imageUrl
                ),
                isInReader = false
            )
        } else {
            // The dialog's remove callback deletes the quote and then hides the dialog, while
            // close only hides it.
            mutableDeleteNoteDialogState.value = DeleteDialogUiState.RemoveNote(
                remove = {
                    quotesService.remove(
                        content = content,
                        input = quote.toFullQuote(
                            bookTitle = content.title,
                            authors = content.authors,
                            contentType = content.contentType,
                            catalogId = content.catalogId,
                            imageUrl = content.imageUrl
                        ),
                        isInReader = false
                    )
                    closeDeleteDialog()
                },
                close = {
                    closeDeleteDialog()
                }
            )
        }

    }

    private fun toQuoteDataKeyHolderUi(quote: Quote): KeyHolderUi<QuoteData> {
        // Concatenating text and id gives each list item a stable key. For example, text "abc"
        // with id 7 gives "abc7".
        val key = quote.text.plus(quote.id)
        // A quote without updatedTimestamp shows an empty date string.
        val date = quote.updatedTimestamp?.mapToStringByPattern("d MMMM yyyy, H:mm", false) ?: ""
        val data = QuoteData(
            createData = date,
            page = "",
            quoteText = quote.text,
            colorStyle = quote.highlightStyle.toColorStyle(),
            textStyle = null,
            noteText = quote.userText,
            onViewState = QuoteMenuSeeInText.NotAvailable,
            onShareClicked = {
                onShareQuote(quote)
            },
            onDeleteClicked = {
                onDeleteQuote(quote)
            },
            onMoreClicked = {
                analyticFavoriteApi.onMoreClick(content, it, OpenFrom.NoteBookPersonal)
            },
            onActionSheetClicked = {
                analyticFavoriteApi.onActionSheetClicked(content)
            }
        )
        return KeyHolderUi(
            key = key,
            data = data
        )
    }

    /**
     * The dialog is closed before the login analytic is sent and before navigating to login.
     */
    internal fun onLoginClick(isFromPopUp: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticFavoriteApi.onLoginButtonClick(isFromPopUp, FavoritesUiEventContent.FAVORITES)
            outputFavoriteApi.goToLogin()
        }
    }

    internal fun onCancelLoginCLick() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
        }
    }

    /**
     * Returns the launched Job. On success it publishes the quotes, rebuilds the tabs while
     * keeping the current selection, and then stops the refresh indicator. On a null result it
     * stops refreshing first and publishes an empty list, leaving the tab list from the previous
     * load (no tabs before any successful load), with all counters at 0.
     */
    fun updateQuotes() = viewModelScope.launch {
        refreshingMutableState.emit(true)
        val quotesBook = inputFavoritesApi.loadQuotesForBook(bookId = content.id)
        if (quotesBook != null) {
            quoteBookMutableState.emit(GeneralDataState.Success(quotesBook.quotes))
            updateTabState(quotesBook.quotes, filterState.value.selectedFilter)
            refreshingMutableState.emit(false)
        } else {
            refreshingMutableState.emit(false)
            quoteBookMutableState.emit(GeneralDataState.Success(emptyList()))
        }
    }


    /**
     * A null selectedTab falls back to the currently selected filter. The tabs are always rebuilt
     * in the order All, Quotes, Notes from the new quote list.
     */
    private suspend fun updateTabState(quotes: List<Quote>, selectedTab: TabsFilter?) {
        val tab = selectedTab ?: filterState.value.selectedFilter
        val filters = listOf(
            TabsFilter.All(quotes),
            TabsFilter.Quotes(quotes),
            TabsFilter.Notes(quotes),
        )
        filterState.emit(
            FilterTabsState(
                filters = filters,
                selectedFilter = tab
            )
        )
    }

    /**
     * Launched because emit suspends, which lets the dialog callbacks call it from non-suspending
     * code.
     */
    private fun closeDeleteDialog() {
        viewModelScope.launch {
            mutableDeleteNoteDialogState.emit(DeleteDialogUiState.Hidden)
        }
    }

    private fun observeAuthoriseEvents() {
        // Each authorization event of the quotes service while the screen is launched shows the
        // login dialog.
        viewModelScope.launch {
            // Lifecycle events pass through flowOnLaunch with an AuthorizationEventsSource, are
            // wrapped in LoginDialogVisibleFlow, and are collected by LoginDialogStateCollector.
            // All three are given this view model.
            LoginDialogVisibleFlow(
                mutableLifeCycleFlow.observe().flowOnLaunch(AuthorizationEventsSource(this@QuotesForBookViewModel)),
                this@QuotesForBookViewModel,
            ).collect(LoginDialogStateCollector(this@QuotesForBookViewModel))
        }
    }

    /**
     * Only the book content is passed per screen; the other constructor arguments are left to the
     * implementing class.
     */
    interface Factory {
        fun create(
            content: MediaContentWithAuthors,
        ): QuotesForBookViewModel
    }
}
