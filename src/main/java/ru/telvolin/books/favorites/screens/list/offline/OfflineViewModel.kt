/*
 * Backs a screen listing offline content, using StateFlows that the UI collects and callbacks that
 * write back into them. The selected content type and the login state pick the source list from
 * inputFavoriteApi. That list is sorted by sortMutableState, held in loadedBooks, and mapped with
 * wish flags into UI entities, from which the sort visibility, sort title and toolbar count are
 * derived. Bottom sheets and dialogs are state flows that click handlers make Visible and close
 * methods set back to Hidden. Item callbacks carry only an id and look it up again in loadedBooks
 * when clicked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.list.offline

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.bottomsheets.actions.OfflineContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.content.type.OfflineSortWithContentTypeBottomSheetData
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.entity.pojo.OfflineBookSortOrder
import ru.telvolin.books.entity.pojo.OfflineBookSortOrder.ACTIVITY
import ru.telvolin.books.entity.pojo.OfflineBookSortOrder.NAME
import ru.telvolin.books.entity.pojo.OfflineBookSortOrder.RATING
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.sortByUpdTime
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.LoginState
import ru.telvolin.books.favorites.entity.SortTitleUiModel
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Gets its ContentActionSheetApi members by delegating to actionSheetApi, and implements
 * OfflineApi through onSortClick and goToFeed.
 */
internal class OfflineViewModel(
    actionSheetApi: ContentActionSheetApi,
    private val inputFavoriteApi: InputFavoritesApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    private val bookWishService: BookWishService,
    private val analyticFavoriteApi: AnalyticFavoriteApi,
    networkChecker: NetworkChecker,
) : ViewModel(),
    ContentActionSheetApi by actionSheetApi,
    OfflineApi {

    /**
     * Receives events from onLifeCycleEvent and is read only by observeBookWishAuthoriseEvents.
     */
    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)
    private val mutableLoginDialogState: MutableStateFlow<LoginDialogState> = MutableStateFlow(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    /**
     * Starts as null and is passed as-is to observeLoadedContent; isSortVisibleState treats a
     * non-null value as an active filter.
     */
    private val contentTypeMutableState = MutableStateFlow<ContentType?>(null)
    val contentTypeState = contentTypeMutableState.asStateFlow()

    private val contentDialogMutableState =
        MutableStateFlow<BottomSheetState<OfflineContentBottomSheetData>>(BottomSheetState.Hidden)
    val contentDialogState = contentDialogMutableState.asStateFlow()

    /**
     * ACTIVITY is the default order until the sort sheet reports another choice.
     */
    private val sortMutableState: MutableStateFlow<OfflineBookSortOrder> = MutableStateFlow(OfflineBookSortOrder.ACTIVITY)
    private val loginMutableState = MutableStateFlow(LoginState.INITIAL)
    val loginState = loginMutableState.asStateFlow()

    /**
     * Read through .value in onClick to choose between opening the content card and opening
     * downloaded content.
     */
    val isOnlineState = networkChecker.internetFlow

    private val sortDialogMutableState =
        MutableStateFlow<BottomSheetState<OfflineSortWithContentTypeBottomSheetData>>(BottomSheetState.Hidden)
    val sortDialogState = sortDialogMutableState.asStateFlow()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block may only
     * touch fields declared above it; loadedBooks and the later flows are still uninitialized
     * here.
     */
    init {
        viewModelScope.launch {
            updateLoginState()
        }
        // Each auth change re-reads the login state; because a StateFlow drops equal values, only
        // a real change restarts loadedBooks.
        inputFavoriteApi.observeAuthChanging()
            .onEach { updateLoginState() }.launchIn(viewModelScope)

        observeBookWishAuthoriseEvents()
    }

    /**
     * The login value is discarded and only forces a reload; flatMapLatest cancels the previous
     * content observation whenever the type or login changes.
     */
    private val loadedBooks = contentTypeMutableState.combine(loginState) { type, _ -> type }
        .flatMapLatest { contentType ->
            inputFavoriteApi.observeLoadedContent(contentType)
                .combine(sortMutableState) { sortWithContent, sorting ->
                    when (sorting) {
                        // Changing only the sort order re-sorts the latest list without
                        // re-subscribing to the content source.
                        ACTIVITY -> sortWithContent.sortByUpdTime()
                        // NAME is ascending; RATING is descending, so the most stars come first.
                        NAME -> sortWithContent.sortedBy { it.title }
                        RATING -> sortWithContent.sortedByDescending { it.stars }
                    }
                }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Every wish-state emission remaps the whole list; filterNotNull skips the initial null of
     * loadedBooks, so the 200 placeholders stay until the first real list arrives.
     */
    val loadedBooksUiEntityState: StateFlow<List<VerticalCatalogUIEntity>> =
        loadedBooks.combine(bookWishService.observeBooksWishState()) { sortedContent, bookWishState ->
            sortedContent?.map { content ->
                content.toVerticalCatalogUIEntity(
                    wishState = bookWishState.containsWish(content.id),
                    onItemClick = {
                        onClick(content.id)
                    },
                    onWishClick = {
                        onWishClick(content.id, it)
                    },
                    onMenuClick = {
                        onBookMenuClick(content.id)
                    },
                )
            }
        }
            .filterNotNull()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                List(200) { VerticalCatalogUIEntity.Placeholder() },
            )

    /**
     * Stays true with a content-type filter even when that filter yields no items, so the sort
     * control remains reachable; it is false while loading and when an unfiltered list is empty.
     */
    val isSortVisibleState = contentTypeMutableState.combine(loadedBooks) { contentType, sortedContent ->
        sortedContent?.isNotEmpty() == true || contentType != null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The sort label is null for ACTIVITY, so only NAME and RATING produce one; the content-type
     * label is null when no type is selected.
     */
    val sortTitle =
        contentTypeMutableState.combine(sortMutableState) { contentType, sortType ->
            val contentTypeStringRes = if (sortType == ACTIVITY) {
                null
            } else {
                sortType?.convertSortTypeToString()
            }

            val sortTypeStringRes = contentType?.convertContentTypeToString()
            SortTitleUiModel(
                isWithoutFragment = false,
                isFilter = false,
                sortTypeStringRes,
                contentTypeStringRes,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SortTitleUiModel())

    /**
     * Example: the 200 placeholders give "", and a loaded list of 7 items gives "7"; an empty list
     * also gives "" because any() is false.
     */
    val toolBarSubtitle: StateFlow<String> =
        loadedBooksUiEntityState.map {
            it.takeIf { it.any { !it.isPlaceHolder } }
                ?.size
                ?.toString()
                .orEmpty()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val removeDialogMutableState: MutableStateFlow<RemoveDialogState> =
        MutableStateFlow(RemoveDialogState.Hidden)
    internal val removeDialogState = removeDialogMutableState.asStateFlow()

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    /**
     * The dialog is hidden before the suspending removal, so it closes even if removal is slow or
     * fails; the returned Job lets callers wait for it.
     */
    fun removeContentFromOffline(content: Content) = viewModelScope.launch {
        removeDialogMutableState.value = RemoveDialogState.Hidden
        inputFavoriteApi.removeContent(content)
    }

    fun closeRemoveDialog() {
        removeDialogMutableState.value = RemoveDialogState.Hidden
    }

    /**
     * Does nothing if the id is no longer in the loaded list; onRemove only opens the confirmation
     * dialog and does not remove anything.
     */
    fun onBookMenuClick(bookId: Int) {
        loadedBooks.value?.find { it.id == bookId }?.let { content ->
            contentDialogMutableState.value = BottomSheetState.Visible(
                OfflineContentBottomSheetData(
                    content = content,
                    onRemove = {
                        removeDialogMutableState.value = RemoveDialogState.Visible(content)
                    },
                ),
            )
        }
    }

    /**
     * Called from init and on each auth change; the result moves loginState off INITIAL.
     */
    private suspend fun updateLoginState() {
        val userState = if (inputFavoriteApi.isUserLoggedIn()) LoginState.LOGGED_IN else LoginState.LOGGED_OUT
        loginMutableState.emit(userState)
    }

    /**
     * Exhaustive when over the sealed hierarchy, so a new ContentType subtype will not compile
     * until it gets a label here.
     */
    @StringRes
    private fun ContentType.convertContentTypeToString(): Int = when (this) {
        is ContentType.AUDIO -> R.string.core_audio
        is ContentType.BOOK -> R.string.core_books
        is ContentType.PRESS -> R.string.core_press
        is ContentType.SUMMARY -> R.string.core_summary
        is ContentType.PODCAST -> R.string.core_podcast
        is ContentType.PODCAST_EPISODE -> R.string.core_podcast_episode
        is ContentType.COMICS -> R.string.core_comics
    }

    @StringRes
    private fun OfflineBookSortOrder.convertSortTypeToString(): Int = when (this) {
        ACTIVITY -> R.string.core_sort_by_updated
        NAME -> R.string.core_sort_by_alphabet
        RATING -> R.string.core_sort_by_rating
    }

    /**
     * Takes a snapshot of the current sort and type for the sheet. Its callbacks write back into
     * the state flows: a new type restarts loadedBooks and a new order re-sorts it. The sheet
     * itself is hidden only by closeSortDialog.
     */
    override fun onSortClick() {
        sortDialogMutableState.value = BottomSheetState.Visible(
            OfflineSortWithContentTypeBottomSheetData(
                sortType = sortMutableState.value,
                onCloseAndSortChanged = { selected ->
                    sortMutableState.value = selected
                },
                contentType = contentTypeMutableState.value,
                onCloseAndContentTypeChanged = { contentType ->
                    contentTypeMutableState.value = contentType
                },
            ),
        )
    }

    fun closeSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Hidden
    }

    fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    /**
     * Online, the content card is opened after the analytics call. Offline, content opens only if
     * inputFavoriteApi reports it downloaded, given whether the full content is available;
     * otherwise the unavailable-content notification is sent. An unknown id does nothing.
     */
    fun onClick(bookId: Int) {
        viewModelScope.launch {
            val content = loadedBooks.value?.find { it.id == bookId }
            if (content != null) {
                if (isOnlineState.value) {
                    analyticFavoriteApi.onOpenContent(content, content.isAvailableForUser())
                    outputFavoriteApi.goToContentCard(content)
                } else {
                    val isFullContentDownloaded = inputFavoriteApi.isFullContentAvailable(content)
                    if (inputFavoriteApi.isContentDownloaded(content, isFullContentDownloaded)) {
                        outputFavoriteApi.openContent(content)
                    } else {
                        inputFavoriteApi.sendNotification(
                            Notification.Info(
                                UiText.DynamicText(""),
                                UiText.ResourceText(
                                    ru.telvolin.books.favorites2.R.string.favorite_info_open_unavailable_content,
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * isWish comes from the UI callback; an id missing from the loaded list is ignored.
     */
    fun onWishClick(contentId: Int, isWish: Boolean) = viewModelScope.launch {
        loadedBooks.value?.find { it.id == contentId }?.let {
            bookWishService.changeState(it, isWish)
        }
    }

    fun back() {
        outputFavoriteApi.back()
    }

    override fun goToFeed() {
        outputFavoriteApi.goToFeed()
    }

    /**
     * Each event emitted by this chain is turned into a wish-authorization login dialog; Login
     * reports isFromPopUp as true.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow
                .observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = {
                            onLoginClick(true)
                        },
                        onCancelClick = ::onCancelLoginClick,
                    )
                }
                .collect(mutableLoginDialogState::emit)
        }
    }

    /**
     * onCancelLogin runs before the dialog is closed, inside the same coroutine.
     */
    private fun onCancelLoginClick() {
        viewModelScope.launch {
            onCancelLogin()
            mutableLoginDialogState.close()
        }
    }

    /**
     * The dialog is closed before the analytics call and navigation, so it is not left showing
     * after the user reaches the login screen.
     */
    private fun onLoginClick(isFromPopUp: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticFavoriteApi.onLoginButtonClick(isFromPopUp, FavoritesUiEventContent.WISH)
            outputFavoriteApi.goToLogin()
        }
    }

    /**
     * create takes no arguments, so every dependency must come from whatever implements the
     * factory.
     */
    interface Factory {
        fun create(): OfflineViewModel
    }
}
