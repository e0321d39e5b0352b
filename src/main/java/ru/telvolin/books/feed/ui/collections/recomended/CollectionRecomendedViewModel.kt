/*
 * Shows a paged, optionally filtered recommended collection and turns its books into list items
 * with wish-state and click callbacks. The paging service calls the page loader below; each loaded
 * page updates the title, appends its books to rawData, and may send a notification. The paging
 * state is combined with the wish state into one UI state. Clicks look items up by id in rawData,
 * so rawData must be cleared whenever paging restarts. Lifecycle events drive the observation of
 * authorization events, and each such event shows a login dialog.
 */
package ru.telvolin.books.feed.ui.collections.recomended

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.mapNotNull
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi
import ru.telvolin.books.feed.di.api.InputFeedApi
import ru.telvolin.books.feed.di.api.OutputFeedApi
import ru.telvolin.books.feed.ui.collection.CollectionListApi
import ru.telvolin.books.feed.ui.feed.FeedUiEventContent
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity

internal class CollectionRecomendedViewModel @AssistedInject constructor(
    @Assisted private val screenType: Int,
    private val inputApi: InputFeedApi,
    private val outputApi: OutputFeedApi,
    private val analyticsApi: AnalyticsFeedApi,
    private val bookWishService: BookWishService,
    private val clew: ComposeClew,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel(),
    ContentActionSheetApi by actionSheetApi,
    CollectionListApi {

    /**
     * Holds the name of the latest page whose name is non-null, and stays empty until then. It is
     * read, not collected, when building the UI state, so a new title appears only on the next
     * paging or wish emission.
     */
    private val titleMutableState = MutableStateFlow("")

    // Content of all loaded pages, used to resolve clicked items by id
    private val rawData = ArrayList<Content>()

    @AssistedFactory
    interface Factory {
        fun create(@Assisted screenType: Int): CollectionRecomendedViewModel
    }

    /**
     * Read inside every page request, so changing it only takes effect through a fresh
     * initRequest.
     */
    private val filterMutableState = MutableStateFlow(false)

    /**
     * Returns the page's books, or an empty list when the page data or its books are null.
     */
    private val pagingService = PagingService<BasePileBookModel>(networkExceptionProvider) { page ->
        val pile = inputApi.getCollectionRecommendedPile(screenType, page, filterMutableState.value)
            .dataNotNull()
        // A page with data counts as a successful load for filter analytics.
        if (pile.data != null) {
            onSuccessFilterEvent(page)
        }
        // The notification is sent whenever info is present, even if the page has no data.
        pile.info?.let { inputApi.sendNotification(it.toNotification()) }
        pile.data?.name?.let { titleMutableState.value = it }
        // Books are appended before being returned, so a click on any item shown can find its
        // Content here.
        pile.data?.books?.also { rawData.addAll(it) } ?: emptyList()
    }
    /**
     * Rebuilds every item whenever either the paging state or the wish state changes. Toggling one
     * wish therefore re-emits all loaded items with fresh wish flags. Eager sharing starts
     * loading-state collection at creation, with an empty ContentDataCollection until the first
     * emission.
     */
    val pagingServiceFlow = pagingService.observe()
        .combine(bookWishService.observeBooksWishState()) { pagingState, wishState ->
            pagingState.mapNotNull { book ->
                book.toVerticalCatalogUIEntity(
                    wishState = wishState.containsWish(book.id),
                    onItemClick = { onContentClick(book.id) },
                    onWishClick = { onBookWishStateClick(book.id, it) },
                )
            }.let {
                // Title and filter are snapshots of their current values at emission time.
                ContentDataCollection(
                    title = titleMutableState.value,
                    filterAccess = FilterAccessUiEntity.Data(
                        isFilter = filterMutableState.value,
                        onClickFilter = { onFilterClick(it) },
                    ),
                    status = it,
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ContentDataCollection())

    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    /**
     * The first page request is launched before authorization observation starts.
     */
    init {
        initRequest()
        observeBookWishAuthoriseEvents()
    }

    fun onLifeCycleEvent(event: LifecycleEvent) {
        // Emits in a coroutine so callers on the UI side are not suspended.
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    override fun onPageScrolled(): Job = viewModelScope.launch {
        pagingService.loadNextPage()
    }

    override fun onRepeat() {
        initRequest()
    }

    private fun onSuccessFilterEvent(page: Int) {
        // Reports only for page 0 of a filtered load, so scrolling further pages does not report
        // again.
        if (filterMutableState.value && page == 0) {
            analyticsApi.onSuccessFilterContentClick()
        }
    }

    private fun onFilterClick(isFilter: Boolean) {
        // Setting the flag before initRequest makes the first reloaded page use the new filter.
        filterMutableState.value = isFilter
        initRequest()
    }

    private fun initRequest(): Job = viewModelScope.launch {
        // Clearing first keeps ids from the previous result set from matching new clicks.
        rawData.clear()
        pagingService.init()
    }

    fun onContentClick(id: Int) {
        // An id not present in the loaded pages is ignored without analytics or navigation.
        val content = rawData.find { it.id == id } ?: return
        analyticsApi.onOpenContent(
            collectionTitle = titleMutableState.value,
            isAvailableForUser = content.isAvailableForUser(),
            isFilter = filterMutableState.value,
            content = content,
        )
        outputApi.navigateToContent(content)
    }

    fun onBookWishStateClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            // The lookup runs inside the coroutine; a missing id ends it without changing the wish
            // state.
            val content = rawData.find { it.id == id } ?: return@launch
            // The current filter flag is passed along with the new wish state.
            bookWishService.changeState(content, isWish, isFilter = filterMutableState.value)
        }
    }

    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    // Each authorization event produces a new dialog state whose buttons lead to
                    // login or cancel.
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = { goToLogin(true) },
                        onCancelClick = { onCancelLoginClick() },
                    )
                }
                .collect { mutableLoginDialogState.emit(it) }
        }
    }

    /**
     * isFromPopUp is true when called from the dialog. The dialog is closed before analytics and
     * navigation, so it is not left open behind the login screen.
     */
    fun goToLogin(isFromPopUp: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsApi.onLoginButtonClick(isFromPopUp, FeedUiEventContent.WHISH)
            outputApi.navigateToLogin()
        }
    }

    private fun onCancelLoginClick() {
        viewModelScope.launch {
            // The dialog is closed before onCancelLogin runs.
            mutableLoginDialogState.close()
            onCancelLogin()
        }
    }

    fun onBackClick() {
        clew.back()
    }

    override fun onReadOfflineClick() {
        outputApi.goToOfflineList()
    }
}
