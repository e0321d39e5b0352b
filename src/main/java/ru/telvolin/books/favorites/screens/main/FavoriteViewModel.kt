/*
 * Backs the favorites screen by keeping one MutableStateFlow cache per section (reading, wish,
 * purchased, done, counters, school flag, statistics) and exposing each as an eagerly shared
 * StateFlow of UI entities, with a placeholder or empty state when nothing is loaded. Loading is
 * wired in init. A storage event for a section reloads that section, the counters and the
 * statistics. A refresh by a logged-in user, an auth change or a regained connection runs
 * updateData, which reloads everything at once. Click handlers find the item by id in the current
 * cache and pass it to analytics and navigation, and the book menu opens a bottom sheet through
 * contentDialogState.
 */
package ru.telvolin.books.favorites.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.ClientStatisticReadingModel
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.book.FavoriteBookWithFragmentInfo
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.LoginState
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.AngleWidgetWithCountUiEntity
import ru.telvolin.books.favorites.entity.ui.CountWidgetUiEntity
import ru.telvolin.books.favorites.entity.ui.HorizontalShelve
import ru.telvolin.books.favorites.entity.ui.HorizontalShelveUiEntity
import ru.telvolin.books.favorites.entity.ui.StatisticWidgetData
import ru.telvolin.books.favorites.entity.ui.StatisticWidgetUiEntity
import ru.telvolin.books.favorites.entity.ui.mapToUiEntity
import ru.telvolin.books.favorites.entity.ui.toStatisticData
import ru.telvolin.books.mappersui.mappers.mapToReadBookWidgetData
import ru.telvolin.books.ui.compose.entity.ReadAndListenUiEntity
import ru.telvolin.books.ui.compose.utils.UiPainter

/**
 * Sheet actions are delegated to actionDialogApi, and FavoriteApi is implemented here, so this
 * instance is passed as the callback target into the shelf mappers and widget flows.
 */
internal class FavoriteViewModel(
    networkChecker: NetworkChecker,
    actionDialogApi: ContentActionSheetApi,
    private val inputFavoritesApi: InputFavoritesApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    private val analyticFavoriteApi: AnalyticFavoriteApi,
) : ViewModel(),
    ContentActionSheetApi by actionDialogApi,
    FavoriteApi {

    /**
     * Takes no arguments, so an implementation has to supply all of the constructor's
     * dependencies.
     */
    internal interface Factory {
        fun create(): FavoriteViewModel
    }

    companion object {
        /**
         * Page size for the first page of the reading, wish and purchased lists; the done list
         * leaves its count to getDoneBooks.
         */
        private const val LOAD_LIMIT = 20
    }

    /**
     * A StateFlow replays its current value to each new collector, which is why the reconnect
     * collector in init drops the first emission.
     */
    private val internetFlow: StateFlow<Boolean> = networkChecker.internetFlow

    /**
     * Stays INITIAL until checkUserState has asked inputFavoritesApi whether a user is logged in.
     */
    private val loginMutableState = MutableStateFlow(LoginState.INITIAL)

    internal val loginState = loginMutableState.asStateFlow()

    /**
     * True while updateAll runs or while an auth change is rechecked; myBooksChecker combines it
     * with the login state to start a full reload.
     */
    private val refreshingMutableState = MutableStateFlow(false)
    val isRefreshing = refreshingMutableState.asStateFlow()

    /**
     * Becomes Visible with the chosen book in onBookMenuClick and goes back to Hidden in
     * closeContentDialog.
     */
    private val contentDialogMutableState = MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(BottomSheetState.Hidden)
    val contentDialogState = contentDialogMutableState.asStateFlow()

    /**
     * Reset to Placeholder at the start of every updateStatisticData, so the widget shows loading
     * while the request runs.
     */
    private val statisticWidgetDataMutableState = MutableStateFlow<StatisticWidgetData>(StatisticWidgetUiEntity.Placeholder)
    val statisticWidgetDataState = statisticWidgetDataMutableState.asStateFlow()

    /**
     * Null means not loaded yet; a failed load stores an empty ListInfo, so the widget then shows
     * Data with an empty list instead of Placeholder.
     */
    private val readAndListenMutableState = MutableStateFlow<ListInfo<FavoriteBookWithFragmentInfo>?>(null)

    private val wishBooksMutableState = MutableStateFlow<ListInfo<MyContentWithProgress>?>(null)

    /**
     * Also serves as the lookup table for onPurchasedBookClick, so it must hold the same items
     * that the shelf shows.
     */
    private val firstPurchasedBooksInfo = MutableStateFlow<ListInfo<PurchasedContentModel>?>(null)

    private val doneBooksMutableState = MutableStateFlow<ListInfo<MyContentWithProgress>?>(null)

    /**
     * One value feeds all three count widgets, so a single updateCounter refreshes quotes, wish
     * persons and wish collections together.
     */
    private val booksCountersMutableState = MutableStateFlow<FavoriteCounters?>(null)

    private val isSchoolEnabledMutableState = MutableStateFlow(false)

    /**
     * Each item's callbacks capture only its id, and the click handlers look the item up again in
     * the current cache. The cast gives the let branch the common type, so the elvis can fall back
     * to Placeholder.
     */
    val readAndListenWidgetState = readAndListenMutableState
        .mapLatest { response ->
            response?.let { info ->
                ReadAndListenUiEntity.Data(
                    list = info.list.map { item ->
                        item.mapToReadBookWidgetData(
                            fragment = item.isFragment,
                            onItemClick = { onReadAndListenBookClick(item.id) },
                            onMenuClick = { onBookMenuClick(item.id) },
                        )
                    },
                    count = info.count,
                    onClickAll = { onAllMyClick() },
                ) as ReadAndListenUiEntity
            } ?: ReadAndListenUiEntity.Placeholder
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ReadAndListenUiEntity.Placeholder)

    /**
     * The cache starts as null and a MutableStateFlow emits its initial value at once, so the
     * stateIn Placeholder is soon replaced by Empty. Passing this routes item clicks to
     * onWishBookClick.
     */
    val wishBooksDataState: StateFlow<HorizontalShelve> = wishBooksMutableState
        .mapLatest { response ->
            response?.list?.let { list ->
                list.mapToUiEntity(
                    booksCount = response.count,
                    drawableRes = R.drawable.favorite_ic_wish_horizontal_collection,
                    onAllClick = { onWishClick() },
                    favoriteApi = this,
                )
            } ?: HorizontalShelveUiEntity.Empty(
                painter = UiPainter.Resource(R.drawable.favorite_ic_wish_horizontal_collection),
                onAllClick = { onWishClick() },
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HorizontalShelveUiEntity.Placeholder)

    /**
     * Same mapping as the wish shelf. Item clicks come back through onPurchasedBookClick, and the
     * header opens the full purchased list.
     */
    val purchasedWidgetDataState: StateFlow<HorizontalShelve> = firstPurchasedBooksInfo
        .mapLatest { response ->
            response?.list?.let { list ->
                list.mapToUiEntity(
                    booksCount = response.count,
                    drawableRes = R.drawable.favorite_ic_purchased,
                    onAllClick = { onPurchasedBooksClicked() },
                    favoriteApi = this,
                )
            } ?: HorizontalShelveUiEntity.Empty(
                painter = UiPainter.Resource(R.drawable.favorite_ic_purchased),
                onAllClick = { onPurchasedBooksClicked() },
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HorizontalShelveUiEntity.Placeholder)

    /**
     * The quote, own and offline widgets wrap repository flows directly, while the done widget
     * wraps the local cache that updateDoneBooks fills; each wrapper gets this for its callbacks.
     */
    private val quoteWidgetDataState: StateFlow<AngleWidgetData> = inputFavoritesApi.observeMyQuotesBooks()
        .let { QuoteWidgetFlow(it, this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AngleWidgetWithCountUiEntity.Placeholder)

    val ownWidgetDataState: StateFlow<AngleWidgetData> = inputFavoritesApi.observeOwnBooks()
        .let { OwnWidgetFlow(it, this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AngleWidgetWithCountUiEntity.Placeholder)

    val doneWidgetDataState: StateFlow<AngleWidgetData> = doneBooksMutableState
        .let { DoneWidgetFlow(it, this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AngleWidgetWithCountUiEntity.Placeholder)

    /**
     * Three separate wrappers read the same counters state, each producing its own
     * CountWidgetUiEntity.
     */
    val quoteCount: StateFlow<CountWidgetUiEntity> = booksCountersMutableState
        .let { QuoteCountFlow(it, this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CountWidgetUiEntity.Placeholder)

    val wishPersonsCount: StateFlow<CountWidgetUiEntity> = booksCountersMutableState
        .let { WishPersonsCountFlow(it, this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CountWidgetUiEntity.Placeholder)

    val wishCollectionsCount: StateFlow<CountWidgetUiEntity> = booksCountersMutableState
        .let { WishCountsFlow(it, this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CountWidgetUiEntity.Placeholder)

    val offlineWidgetDataState: StateFlow<AngleWidgetData> = inputFavoritesApi.observeLoadedContent()
        .let { OfflineWidgetFlow(it, this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AngleWidgetWithCountUiEntity.Placeholder)

    /**
     * stateIn over a StateFlow yields a read-only view with the same value.
     */
    val isSchoolEnabled = isSchoolEnabledMutableState
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Cold until collected in init. On each auth change it rechecks login with the refresh flag
     * raised, which makes myBooksChecker start updateData if the user is logged in.
     */
    private val authChanging = inputFavoritesApi.observeAuthChanging().onEach { checkUserState(true) }

    // Emits a non-null value when a logged-in user refreshes the screen
    private val myBooksChecker = loginState.combine(isRefreshing) { loginState, isRefreshing ->
        if (loginState == LoginState.LOGGED_IN && isRefreshing) {
            // combine emits whenever either side changes. Example: INITIAL with true gives null,
            // then LOGGED_IN with true gives Unit and a reload, and refreshing going back to false
            // gives null, which is filtered out.
            Unit
        } else {
            null
        }
    }

    /**
     * Every collector runs in viewModelScope and is cancelled when the view model is cleared;
     * updateAll then starts the first login check.
     */
    init {
        viewModelScope.launch {
            myBooksChecker
                .filterNotNull()
                .collect {
                    // updateData starts its own coroutine and returns at once, so this collector
                    // is free for the next trigger.
                    updateData()
                }
        }

        viewModelScope.launch {
            inputFavoritesApi.observeReadContentStoragesEvent().collect {
                // Runs in sequence: the section first, then the counters, inside this event's
                // collector.
                updateReadAndListen()
                updateCounter()
            }
        }

        viewModelScope.launch {
            inputFavoritesApi.observeWishContentStoragesEvent().collect {
                updateWishBooks()
                updateCounter()
            }
        }

        viewModelScope.launch {
            inputFavoritesApi.observeDoneContentStoragesEvent().collect {
                updateDoneBooks()
                updateCounter()
            }
        }

        viewModelScope.launch {
            inputFavoritesApi.observePurchaseContentStoragesEvent().collect {
                updateFirstPurchasedBooks()
                updateCounter()
            }
        }

        viewModelScope.launch {
            // Statistics listen to all four storage events in a separate coroutine, so each event
            // also reloads them once, in parallel with that section's own reload.
            merge(
                inputFavoritesApi.observeReadContentStoragesEvent(),
                inputFavoritesApi.observeWishContentStoragesEvent(),
                inputFavoritesApi.observeDoneContentStoragesEvent(),
                inputFavoritesApi.observePurchaseContentStoragesEvent(),
            ).collect {
                updateStatisticData()
            }
        }

        viewModelScope.launch {
            // A collect with no action exists only to drive the onEach side effect of
            // authChanging.
            authChanging.collect()
        }

        // Reloads the data when the connection comes back
        viewModelScope.launch {
            // drop(1) skips the replayed current value and filter keeps only true. Because a
            // StateFlow emits only changes, only a false-to-true switch reloads data.
            internetFlow
                .drop(1)
                .filter { it }
                .collectLatest {
                    // collectLatest would cancel this block on a new emission, but updateData has
                    // already handed the work to its own launched coroutine.
                    updateData()
                }
        }

        updateAll()
    }

    /**
     * The seven loads run concurrently as children of one coroutine. Under structured concurrency,
     * a failure in one cancels the others. isRefreshing is not touched here.
     */
    internal fun updateData() {
        viewModelScope.launch {
            listOf(
                async { updateReadAndListen() },
                async { updateWishBooks() },
                async { updateDoneBooks() },
                async { updateFirstPurchasedBooks() },
                async { updateCounter() },
                async { updateSchoolEnabled() },
                async { updateStatisticData() },
            ).awaitAll()
        }
    }

    /**
     * Refreshing stays true across the login check, so when the user is logged in myBooksChecker
     * starts updateData; when the user is logged out, only the statistics are loaded here.
     */
    fun updateAll() {
        viewModelScope.launch {
            refreshingMutableState.emit(true)
            checkUserState(false)
            updateStatisticData()
            refreshingMutableState.emit(false)
        }
    }

    /**
     * Requests offset 0 with LOAD_LIMIT items; a null result becomes an empty ListInfo with count
     * 0.
     */
    internal suspend fun updateReadAndListen() {
        readAndListenMutableState.value = inputFavoritesApi.getReadingBooks(
            0,
            count = LOAD_LIMIT,
        ).data()
            ?: ListInfo(
                count = 0,
                list = emptyList(),
            )
    }

    internal suspend fun updateWishBooks() {
        wishBooksMutableState.value = inputFavoritesApi.loadWishBook(
            page = 0,
            count = LOAD_LIMIT,
            bookSort = BookSortOrder.CREATED,
        ).data() ?: ListInfo(
            count = 0,
            list = emptyList(),
        )
    }

    /**
     * The purchased result is nested one level deeper, so its list is read from data()?.data
     * before falling back to an empty ListInfo.
     */
    internal suspend fun updateFirstPurchasedBooks() {
        firstPurchasedBooksInfo.value = inputFavoritesApi
            .getPurchasedBooks(0, count = LOAD_LIMIT)
            .data()
            ?.data ?: ListInfo(
            count = 0,
            list = emptyList(),
        )
    }

    /**
     * Only the page is given, so the page size comes from getDoneBooks' default.
     */
    internal suspend fun updateDoneBooks() {
        doneBooksMutableState.value = inputFavoritesApi.getDoneBooks(
            page = 0,
        ).data() ?: ListInfo(
            count = 0,
            list = emptyList(),
        )
    }

    internal suspend fun updateCounter() {
        // May store null; the three count wrappers receive it as is.
        booksCountersMutableState.value = inputFavoritesApi.getMyBooksCountsData()
    }

    internal suspend fun updateSchoolEnabled() {
        isSchoolEnabledMutableState.value = inputFavoritesApi.isSchoolEnabled()
    }

    /**
     * With isNeedRefresh true, the check is wrapped in refreshing true and false, so
     * myBooksChecker sees LOGGED_IN while refreshing is on. With false, the caller owns the flag,
     * as updateAll does.
     */
    private suspend fun checkUserState(isNeedRefresh: Boolean) {
        if (isNeedRefresh) {
            refreshingMutableState.emit(true)
        }
        val isUserLoggedIn = inputFavoritesApi.isUserLoggedIn()
        val loginState = if (isUserLoggedIn) LoginState.LOGGED_IN else LoginState.LOGGED_OUT
        loginMutableState.emit(loginState)
        // Returns before clearing the flag so that updateAll can keep it raised until its
        // statistics load finishes.
        if (!isNeedRefresh) return
        refreshingMutableState.emit(false)
    }

    internal suspend fun updateStatisticData() {
        statisticWidgetDataMutableState.emit(StatisticWidgetUiEntity.Placeholder)
        // A missing response becomes a default ClientStatisticReadingModel, so the widget always
        // ends in Data rather than staying on Placeholder.
        val data = inputFavoritesApi.getStatisticData().data()?.data ?: ClientStatisticReadingModel()
        val uiEntity = StatisticWidgetUiEntity.Data(data.toStatisticData())
        statisticWidgetDataMutableState.emit(uiEntity)
    }

    /**
     * If the id is no longer in the cache, for example after a reload, the click does nothing.
     * Analytics is sent before navigation.
     */
    internal fun onReadAndListenBookClick(bookId: Int) {
        viewModelScope.launch {
            readAndListenMutableState.value
                ?.list
                ?.firstOrNull { it.id == bookId }
                ?.let {
                    analyticFavoriteApi.onOpenContent(
                        content = it,
                        isAvailableForUser = it.isAvailableForUser(),
                    )
                    outputFavoriteApi.goToContentCard(it)
                }
        }
    }

    /**
     * Called from wish shelf items, which received this as favoriteApi; the lookup uses the wish
     * cache only.
     */
    override fun onWishBookClick(bookId: Int) {
        viewModelScope.launch {
            wishBooksMutableState.value
                ?.list
                ?.firstOrNull { it.id == bookId }
                ?.let {
                    analyticFavoriteApi.onOpenContent(
                        content = it,
                        isAvailableForUser = it.isAvailableForUser(),
                    )
                    outputFavoriteApi.goToContentCard(it)
                }
        }
    }

    /**
     * Same lookup-then-navigate sequence as the other handlers, but against the purchased cache.
     */
    override fun onPurchasedBookClick(bookId: Int) {
        viewModelScope.launch {
            firstPurchasedBooksInfo.value
                ?.list
                ?.firstOrNull { it.id == bookId }
                ?.let {
                    analyticFavoriteApi.onOpenContent(
                        content = it,
                        isAvailableForUser = it.isAvailableForUser(),
                    )
                    outputFavoriteApi.goToContentCard(it)
                }
        }
    }

    /**
     * Runs synchronously, recording the click as not coming from a pop-up before opening login.
     */
    override fun onLoginClick() {
        analyticFavoriteApi.onLoginButtonClick(
            isFromPopUp = false,
            eventContent = FavoritesUiEventContent.FAVORITES,
        )
        outputFavoriteApi.goToLogin()
    }

    fun onAllMyClick() {
        outputFavoriteApi.goToReadListen()
    }

    /**
     * Looks only in the read-and-listen cache and runs without a coroutine, since it just sets the
     * dialog state.
     */
    internal fun onBookMenuClick(bookId: Int) {
        readAndListenMutableState.value
            ?.list
            ?.firstOrNull { it.id == bookId }
            ?.let { book ->
                contentDialogMutableState.value = BottomSheetState.Visible(data = ContentBottomSheetData(book))
            }
    }

    /**
     * Hiding the sheet only resets the state; it does not reset anything in the caches.
     */
    override fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    fun onWishClick() {
        outputFavoriteApi.goToWish()
    }

    /**
     * These navigation handlers send no analytics, unlike onLoginClick.
     */
    override fun onOwnBooksClicked() {
        outputFavoriteApi.goToOwnBooks()
    }

    override fun onOfflineBooksClicked() {
        outputFavoriteApi.goToOfflineBooks()
    }

    fun onQuoteBooksClicked() {
        outputFavoriteApi.goToNotesBooks()
    }

    fun onPurchasedBooksClicked() {
        outputFavoriteApi.goToPurchasedContent()
    }

    fun onEndedBooksClicked() {
        outputFavoriteApi.goToEndedBooks()
    }

    fun onClickOnWishPersons() {
        outputFavoriteApi.goToWishPersons()
    }

    fun onClickOnWishCollections() {
        outputFavoriteApi.goToWishCollections()
    }

    override fun onSchoolClick() {
        outputFavoriteApi.goToSchool()
    }

    /**
     * Refreshes only the counters; the lists and statistics keep their cached values.
     */
    fun onLaunch() {
        viewModelScope.launch {
            updateCounter()
        }
    }
}
