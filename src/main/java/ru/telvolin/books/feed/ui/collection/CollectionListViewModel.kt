/*
 * Pages through a book collection for one screen type, turns each page into catalog UI items that
 * carry their wish state, and handles the screen's clicks. The paging loader fetches a page with
 * the current filter flag, sends any server info as a notification, takes the collection name as
 * the title and keeps the raw Content items in rawData. pagingServiceFlow combines the paged list
 * with the wish map and reads title and filter from their state flows at each emission. Item
 * clicks look up rawData by id, and wish authorization events coming through the lifecycle flow
 * show a login dialog.
 */
package ru.telvolin.books.feed.ui.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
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
import ru.telvolin.books.feed.ui.feed.FeedUiEventContent
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity

internal class CollectionListViewModel(
    private val screenType: Int,
    private val title: String?,
    private val inputApi: InputFeedApi,
    private val outputApi: OutputFeedApi,
    private val analyticsApi: AnalyticsFeedApi,
    private val bookWishService: BookWishService,
    private val clew: ComposeClew,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel(),
    CollectionListApi,
    ContentActionSheetApi by actionSheetApi {

    interface Factory {
        fun create(
            screenType: Int,
            title: String?
        ): CollectionListViewModel
    }

    /**
     * Starts as the constructor title, or an empty string when it is null, and is replaced by the
     * collection name from any page that returns data.
     */
    private val titleMutableState = MutableStateFlow(title.orEmpty())
    private val filterMutableState = MutableStateFlow(false)
    /**
     * Grows with every loaded page; clicks search it by id, so the first entry with a matching id
     * is used.
     */
    private val rawData: MutableList<Content> = mutableListOf()
    /**
     * The filter flag is read when each request runs, so a toggle affects only pages loaded after
     * it.
     */
    private val pagingService: PagingService<BasePileBookModel> = PagingService(networkExceptionProvider) { page ->
        inputApi.getCollectionPile(screenType, page, filterMutableState.value)
            .dataNotNull()
            .apply {
                // Runs before the title update, so analytics for a filtered first page fire even
                // when the response has no name.
                if (data != null) onSuccessFilterEvent(page)
                info?.let { inputApi.sendNotification(it.toNotification()) }
                // titleMutableState is not a source of the combine below, so a new name shows only
                // on the next paging or wish emission.
                data?.name?.let { titleMutableState.value = it }
            }.data?.books?.apply { rawData.addAll(this) }.orEmpty()
    }
    /**
     * Any change in paging data or in the wish map rebuilds every item; a book is marked wished
     * when its id is in the wish map.
     */
    val pagingServiceFlow = combine(
        pagingService.observe(),
        bookWishService.observeBooksWishState()
    ) { data, bookWishMap ->
        val uiBooks = data.mapNotNull { model ->
            model.toVerticalCatalogUIEntity(
                wishState = bookWishMap.containsWish(model.id),
                onItemClick = { onContentClick(model.id) },
                onWishClick = { onBookWishStateClick(model.id, it) }
            )
        }
        ContentDataCollection(
            title = titleMutableState.value,
            filterAccess = FilterAccessUiEntity.Data(
                isFilter = filterMutableState.value,
                onClickFilter = ::onFilterClick
            ),
            status = uiBooks
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ContentDataCollection())

    /**
     * Uses the replay type, so a lifecycle event emitted before observation starts is not lost to
     * the authorization observer.
     */
    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    private val mutableLoginDialogState: MutableStateFlow<LoginDialogState> =
        MutableStateFlow(value = LoginDialogState.Hidden)
    val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    /**
     * The first page load starts right away, and authorization events are watched for the whole
     * life of the ViewModel.
     */
    init {
        initRequest()
        observeBookWishAuthoriseEvents()
    }

    override fun onPageScrolled() = viewModelScope.launch {
        pagingService.loadNextPage()
    }

    override fun onRepeat() {
        initRequest()
    }

    /**
     * The state is set before reloading, so the loader reads the new flag when the list restarts
     * from the first page.
     */
    private fun onFilterClick(isFilter: Boolean) {
        filterMutableState.value = isFilter
        initRequest()
    }

    /**
     * Example: filter on with page 0 sends the event; filter on with page 1, or filter off with
     * page 0, sends nothing.
     */
    private fun onSuccessFilterEvent(page: Int) {
        if (filterMutableState.value && page == 0) {
            analyticsApi.onSuccessFilterContentClick()
        }
    }

    private fun initRequest() = viewModelScope.launch {
        pagingService.init()
    }

    fun onContentClick(id: Int) {
        // An id not found in rawData does nothing: no analytics and no navigation; analytics get
        // the constructor title, not the server name.
        rawData.firstOrNull { it.id == id }?.let {
            analyticsApi.onOpenContent(
                collectionTitle = title,
                isAvailableForUser = it.isAvailableForUser(),
                isFilter = filterMutableState.value,
                content = it
            )
            outputApi.navigateToContent(it)
        }
    }

    fun onBookWishStateClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            // The wish change uses the raw Content and the current filter flag, so it runs only
            // for items already loaded.
            rawData.firstOrNull { it.id == id }
                ?.let { bookWishService.changeState(it, isWish, isFilter = filterMutableState.value) }
        }
    }

    fun goToLogin(isFromPopUp: Boolean) {
        // The dialog closes before analytics and navigation, so it is not left open after the
        // login screen opens.
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsApi.onLoginButtonClick(
                isFromPopUp = isFromPopUp,
                eventContent = FeedUiEventContent.WHISH
            )
            outputApi.navigateToLogin()
        }
    }

    private fun onCloseLoginDialogClick() {
        viewModelScope.launch {
            onCancelLogin()
            mutableLoginDialogState.close()
        }
    }

    fun onBackClick() {
        clew.back()
    }

    override fun onReadOfflineClick() {
        outputApi.goToOfflineList()
    }

    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            // Each authorization event becomes a new wish dialog whose login button calls
            // goToLogin(true) and whose cancel button closes it.
            mutableLifeCycleFlow.observe().flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = { goToLogin(true) },
                        onCancelClick = ::onCloseLoginDialogClick
                    )
                }.collect {
                    mutableLoginDialogState.emit(it)
                }
        }
    }
}
