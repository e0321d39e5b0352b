/*
 * Backs a paged list of books that carry the user's quotes and notes, with a sort picker, a
 * per-book action dialog and a delete confirmation. Pages come through the base list class, which
 * calls getData here; getData loads through OfflinePaging and also recomputes the quotes-and-notes
 * subtitle. Each action dialog is a StateFlow that the screen observes. onQuotesEtcClick stores
 * the chosen book in the action dialog state, and the open and delete actions read the book back
 * from that state before hiding the dialog.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.SortQuotesBookBottomSheetData
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.pagination.OfflinePaging
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.QuotesBookSort
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import ru.telvolin.books.favorites2.R as FavoritesR
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.ui.VerticalQuoteBook
import ru.telvolin.books.favorites.entity.ui.toVerticalQuoteBook
import ru.telvolin.books.favorites.screens.list.base.BaseListViewModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText

internal class QuoteBooksViewModel(
    networkExceptionProvider: NetworkExceptionProvider,
    inputFavoriteApi: InputFavoritesApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    private val contentAccessManager: ContentAccessManager,
    private val quotesService: QuotesService,
    private val analyticFavoriteApi: AnalyticFavoriteApi
) : BaseListViewModel<
    QuotesBook,
    VerticalQuoteBook,
    QuotesBookSort>(
    inputFavoriteApi = inputFavoriteApi,
    outputFavoriteApi = outputFavoriteApi,
    analyticFavoriteApi = analyticFavoriteApi,
    initialSortValue = QuotesBookSort.UPDATED,
    networkExceptionProvider = networkExceptionProvider
) {
    override fun observeStorageUpdated(inputFavoriteApi: InputFavoritesApi) = inputFavoriteApi.observeQuotesStoragesEvent()

    /**
     * The when is exhaustive, so adding a QuotesBookSort value will not compile until it gets a
     * label resource here.
     */
    override fun convertSortTypeToString(type: QuotesBookSort): Int =
        when (type) {
            QuotesBookSort.UPDATED -> R.string.core_sort_by_default
            QuotesBookSort.COUNT -> R.string.core_sort_by_quotes_count
            QuotesBookSort.NAME -> R.string.core_sort_by_alphabet
        }

    /**
     * Holds whether loading has fallen back to offline mode; initRequest clears it before each
     * full reload.
     */
    private val offlinePaging = OfflinePaging()

    /**
     * Stays null until the first non-empty page arrives, so the subtitle is hidden until then.
     */
    private val booksCounter = MutableStateFlow<QuotesAndNotesData?>(null)

    private val sortDialogMutableState = MutableStateFlow<BottomSheetState<SortQuotesBookBottomSheetData>>(BottomSheetState.Hidden)
    val sortDialogState: StateFlow<BottomSheetState<SortQuotesBookBottomSheetData>> = sortDialogMutableState.asStateFlow()

    private val quoteBookDialogMutableState = MutableStateFlow<QuoteBookDialogState>(QuoteBookDialogState.Hide)
    val quoteBookDialogState: StateFlow<QuoteBookDialogState> = quoteBookDialogMutableState.asStateFlow()

    val currentSubtitle: StateFlow<QuotesAndNotesData?> = booksCounter.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    private val deleteQuotesDialogMutableState = MutableStateFlow<DeleteQuotesDialogState>(DeleteQuotesDialogState.Hidden)
    val deleteQuotesDialogState: StateFlow<DeleteQuotesDialogState> = deleteQuotesDialogMutableState.asStateFlow()

    /**
     * Runs after every property initializer above it. If it were moved above them, a load started
     * by updateAll could reach offlinePaging or booksCounter while they are still null.
     */
    init {
        updateAll()
    }

    /**
     * Both requests read the current sort at call time, so a sort change applies to the next load
     * without rebuilding the paging.
     */
    override suspend fun getData(inputFavoriteApi: InputFavoritesApi, page: Int): Response<ListInfo<QuotesBook>> {
        val resp = offlinePaging.load(
            page = page,
            onlineRequest = { inputFavoriteApi.loadQuotesBooks(sortMutableState.value, page) },
            offlineRequest = { inputFavoriteApi.loadMyQuotesBooks(sortMutableState.value) }
        )
        // An empty page leaves the previous subtitle in place rather than zeroing it.
        val list = resp.data()?.list.orEmpty()
        if (list.isNotEmpty()) {
            // The counts come from this response only, not from all pages loaded so far. For
            // example, three quotes with no userText and one with text give quotes 3 and notes 1.
            val quotes = resp.data()?.list?.map { it.quotes }?.flatten()
            // Quotes without user text count as quotes, the rest as notes
            val quotesCount = quotes?.count { it.userText == null } ?: 0
            val notesCount = quotes?.count { it.userText != null } ?: 0

            booksCounter.value = QuotesAndNotesData(
                quotes = UiText.PluralsTextWithArgs(
                    res = FavoritesR.plurals.favorite_subtitle_quotes,
                    value = quotesCount,
                    quotesCount,
                ),
                notes = UiText.PluralsTextWithArgs(
                    res = FavoritesR.plurals.favorite_subtitle_notes,
                    value = notesCount,
                    notesCount,
                ),
            )
        }
        return resp
    }

    /**
     * Clearing offline mode first means a refresh tries the network again, even if an earlier load
     * fell back to storage.
     */
    override suspend fun initRequest() {
        offlinePaging.disableOfflineMode()
        super.initRequest()
    }

    /**
     * isPreview true gives false and isPreview false gives true directly, so the access manager is
     * consulted only when isPreview is null.
     */
    override suspend fun dataMapper(obj: QuotesBook): VerticalQuoteBook {
        // Preview books are never fully accessible; otherwise ask the access manager
        return obj.toVerticalQuoteBook(
            isFullAvailable = obj.isPreview?.not() ?: contentAccessManager.isFullAvailable(obj)
        )
    }

    /**
     * Returns null for an id that is not among the loaded contents, and every caller below then
     * does nothing.
     */
    override fun findContentById(id: Int): QuotesBook? =
        contents.firstOrNull { it.id == id }

    interface Factory {
        fun create(): QuoteBooksViewModel
    }

    /**
     * Logs the analytics event before navigating, and only when the book is found.
     */
    fun goToQuotes(id: Int) {
        findContentById(id)?.let {
            analyticFavoriteApi.onOpenNotes(it)
            outputFavoriteApi.goToQuotesForBook(it)
        }
    }

    /**
     * The lookup runs in a coroutine, so the dialog appears asynchronously; the returned Job lets
     * callers wait for it.
     */
    fun onQuotesEtcClick(id: Int): Job =
        viewModelScope.launch {
            findContentById(id)?.let {
                quoteBookDialogMutableState.value = QuoteBookDialogState.Show(it)
            }
        }

    /**
     * Acts only while the action dialog shows a book. Opening is launched without waiting, and the
     * dialog hides at once.
     */
    fun onOpenContentClick() {
        (quoteBookDialogMutableState.value as? QuoteBookDialogState.Show)?.book?.let {
            analyticFavoriteApi.onOpenContent(it, true)
            openContent(it)
            quoteBookDialogMutableState.value = QuoteBookDialogState.Hide
        }
    }

    /**
     * Hands the book to the delete confirmation and closes the action dialog, so only one of the
     * two is shown.
     */
    fun onDeleteQuotesClick() {
        (quoteBookDialogMutableState.value as? QuoteBookDialogState.Show)?.book?.let {
            deleteQuotesDialogMutableState.value = DeleteQuotesDialogState.Visible(it)
            quoteBookDialogMutableState.value = QuoteBookDialogState.Hide
        }
    }

    fun onHideQuoteDialog() {
        quoteBookDialogMutableState.value = QuoteBookDialogState.Hide
    }

    /**
     * Runs in viewModelScope, so it is cancelled along with the view model.
     */
    private fun openContent(book: QuotesBook) = viewModelScope.launch {
        outputFavoriteApi.openEpubBook(book)
    }

    /**
     * Each quote becomes a QuoteFull that takes its book fields from the parent book. A book with
     * no quotes still calls remove, with an empty list.
     */
    fun deleteAllQuotesForBook(book: QuotesBook) {
        book.quotes.map { quote ->
            QuoteFull(
                id = quote.id,
                bookId = book.id,
                bookTitle = book.title,
                text = quote.text,
                userText = quote.userText,
                authors = book.authors,
                tagPosition = quote.tagPosition,
                rootPosition = quote.rootPosition,
                contentType = book.contentType,
                catalogId = book.catalogId,
                imageUrl = book.imageUrl,
                highlightStyle = quote.highlightStyle
            )
        }.let { quotes ->
            quotesService.remove(book, quotes)
        }
        // The confirmation closes whether or not remove succeeded.
        hideDeleteDialog()
    }

    /**
     * The sheet receives the current sort so it can preselect it. Its callback pushes the new sort
     * into the shared sort state, which getData reads on its next load.
     */
    override fun goToSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Visible(
            data = SortQuotesBookBottomSheetData(
                sortType = sortMutableState.value,
                onCloseAndSortChanged = { sort ->
                    sortMutableState.tryEmit(sort)
                }
            )
        )
    }

    /**
     * Only hides the sheet; the sort itself changes only through the sheet callback.
     */
    fun closeSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Hidden
    }

    fun hideDeleteDialog() {
        deleteQuotesDialogMutableState.value = DeleteQuotesDialogState.Hidden
    }
}
