/*
 * Drives a paged screen listing one series' items, with an access filter, wish toggling, an item
 * action sheet and a login prompt. A PagingService fetches pages through inputApi and maps each
 * SequenceContentModel into a SeriesUiEntity whose click callbacks route back here by item id,
 * while the raw models pile up in seriesContent for those lookups. observeState turns paging
 * states into UI states paired with the current filter flag. Wish-set emissions from
 * BookWishService rewrite the loaded list without refetching, and authorization events, tied to
 * lifecycle events, open a login dialog. Filter changes and retries clear the cache before
 * restarting paging.
 */
package ru.telvolin.books.series.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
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
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.series.di.api.AnalyticSeriesApi
import ru.telvolin.books.series.di.api.InputSeriesApi
import ru.telvolin.books.series.di.api.OutputSeriesApi
import ru.telvolin.books.series.entity.SeriesContentListData
import ru.telvolin.books.series.entity.SeriesUiEntity
import ru.telvolin.books.series.entity.withWish
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.PagingStateUI

internal class SeriesViewModel(
    private val sequenceId: Int,
    private val onlyAccessible: Boolean,
    private val inputApi: InputSeriesApi,
    private val outputApi: OutputSeriesApi,
    private val analyticSeriesApi: AnalyticSeriesApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel(), SeriesCardApi, ContentActionSheetApi by actionSheetApi {

    /**
     * Raw models of every loaded page, appended in request order; id lookups take the first match,
     * and the list is cleared before each reload so it matches the pages shown.
     */
    private val seriesContent = mutableListOf<SequenceContentModel>()
    private val contentDialogMutableState =
        MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(BottomSheetState.Hidden)
    val contentDialogState = contentDialogMutableState.asStateFlow()

    private val titleMutableState = MutableStateFlow("")
    val title = titleMutableState.asStateFlow()

    /**
     * Read when each page is requested and when each paging state is mapped, so a change only
     * affects requests and emissions made after it.
     */
    private val filterMutableState = MutableStateFlow(onlyAccessible)

    /**
     * Per page: fetch with the current filter, report analytics, forward any info notification,
     * overwrite the title with the latest page's name (empty when null), cache the raw items, then
     * build UI entities with the wish state read at load time.
     */
    private val pagingService = PagingService<SeriesUiEntity>(
        networkExceptionProvider = networkExceptionProvider,
        request = { page ->
            val data = inputApi.getSeries(sequenceId, page = page, isFilter = filterMutableState.value)
                .dataNotNull()
            onSuccessFilterEvent(page)
            data.info?.let { inputApi.sendNotification(it.toNotification()) }

            titleMutableState.value = data.data.name.orEmpty()
            seriesContent.addAll(data.data.items)
            data.data.items.map { item ->
                val isWish = bookWishService.isBookWish(item.id).asWishState()
                item.toSeriesUiEntity(
                    isWish,
                    onItemClick = { onContentOpen(item.id) },
                    onWishClick = { onWishClick(item.id, it) },
                    onMenuClick = { onEtcClick(item.id) }
                )
            }
        }
    )

    /**
     * The filter flag is sampled when each paging state arrives rather than observed. Eager
     * sharing starts collection at construction, before any UI subscribes, with an empty
     * SeriesContentListData as the first value.
     */
    val observeState = pagingService.observe()
        .map { newData ->
            val data = when (newData) {
                is PagingState.Empty -> {
                    PagingStateUI.Empty<List<SeriesUiEntity>>()
                }
                is PagingState.Loaded -> {
                    PagingStateUI.Loaded(newData.data, newData.error, newData.loading)
                }
                is PagingState.Init -> {
                    PagingStateUI.Init<List<SeriesUiEntity>>()
                }
                is PagingState.Error -> {
                    PagingStateUI.Error<List<SeriesUiEntity>>(newData.error)
                }
            }
            SeriesContentListData(
                status = data,
                filterAccess = FilterAccessUiEntity.Data(
                    isFilter = filterMutableState.value,
                    onClickFilter = { onFilterClick(it) }
                )
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = SeriesContentListData()
        )

    /**
     * Lifecycle events pushed by onLifeCycleEvent, created with FlowType.REPLAY and used to attach
     * the authorization-event flow.
     */
    private val mutableLifeCycleFlow =
        flow<LifecycleEvent>(FlowType.REPLAY)
    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    /**
     * The flag is set before initRequest so that the first page of the reload is fetched with the
     * new filter.
     */
    private fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    /**
     * Fires only on the first page while filtering: filter on with page 0 sends the event, while
     * page 1, or page 0 with the filter off, sends nothing.
     */
    private fun onSuccessFilterEvent(page: Int) {
        if (filterMutableState.value && page == 0) {
            analyticSeriesApi.onSuccessFilterContentClick()
        }
    }

    private fun observeWishBookAuthoriseEvents() {
        viewModelScope.launch {
            // Authorization events from BookWishService are observed through flowOnLaunch on the
            // lifecycle flow.
            val observeAuthorizeState = mutableLifeCycleFlow.observe().flowOnLaunch {
                bookWishService.observeAuthorizationEvent()
            }
            observeAuthorizeState
                .map {
                    // Each event builds a fresh dialog whose confirm action reports the login as
                    // coming from the pop-up.
                    LoginDialogState.createBookWishAuthoriseDialog(
                        { onLoginClick(isFromPopUp = true) },
                        ::onCancelLoginClick
                    )
                }
                .collect { mutableLoginDialogState.emit(it) }
        }
    }

    /**
     * Clearing first keeps stale models from earlier pages or filters out of id lookups once
     * paging restarts.
     */
    private suspend fun initRequest() {
        seriesContent.clear()
        pagingService.init()
    }

    init {
        viewModelScope.launch {
            initRequest()
        }

        // Each emission of wished ids rewrites the already loaded entities' wish state and pushes
        // them back with setList; pages loaded later take their state from isBookWish instead.
        viewModelScope.launch {
            bookWishService.observeBooksWishState().collect { wishBookIds ->
                val updateList = pagingService.getData().map { item ->
                    val isWish = wishBookIds.containsWish(item.item.id)
                    item.withWish(isWish.toWishUiState())
                }
                pagingService.setList(updateList)
            }
        }

        observeWishBookAuthoriseEvents()
    }

    /**
     * Emits on viewModelScope so callers need not be suspending.
     */
    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    /**
     * Retry restarts paging from scratch with an emptied cache, the same path used by filter
     * changes.
     */
    override fun onRepeatClick() {
        viewModelScope.launch {
            initRequest()
        }
    }

    override fun onReadOfflineClick() {
        outputApi.goToOfflineList()
    }

    /**
     * Each scroll notification asks PagingService for the next page.
     */
    override fun onPageScrolled() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    fun onContentOpen(id: Int) {
        // An id missing from the cache, for example after a reload cleared it, is ignored without
        // analytics or navigation.
        val item = seriesContent.find { it.id == id } ?: return
        // Analytics receives the current filter flag and whether the item is available to the
        // user.
        analyticSeriesApi.onOpenContent(
            filterMutableState.value,
            item,
            item.isAvailableForUser()
        )
        outputApi.goToContent(item)
    }

    fun onEtcClick(id: Int) {
        val item = seriesContent.find { it.id == id } ?: return
        // The sheet holds the raw model, so its actions see the full SequenceContentModel rather
        // than the UI entity.
        contentDialogMutableState.value = BottomSheetState.Visible(
            ContentBottomSheetData(
                item
            )
        )
    }

    fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    /**
     * The dialog is closed before analytics and navigation; isFromPopUp is true when called from
     * the authorization dialog.
     */
    fun onLoginClick(isFromPopUp: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticSeriesApi.onLoginButtonClick(isFromPopUp)
            outputApi.navigateToLogin()
        }
    }

    /**
     * Runs onCancelLogin and then hides the login dialog.
     */
    private fun onCancelLoginClick() {
        viewModelScope.launch {
            onCancelLogin()
            mutableLoginDialogState.close()
        }
    }

    fun onBackPress() {
        clew.back()
    }

    fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            // The found model, not a position, is passed on with the requested state and the
            // current filter; an unknown id does nothing.
            val index = seriesContent.find { it.id == id } ?: return@launch
            bookWishService.changeState(index, isWish, isFilter = filterMutableState.value)
        }
    }

    /**
     * Keeps the model's order next to the catalog UI entity; wishState and progress default to
     * null, and the page request passes only wishState.
     */
    private fun SequenceContentModel.toSeriesUiEntity(
        wishState: WishState? = null,
        progress: Double? = null,
        onItemClick: () -> Unit,
        onWishClick: (Boolean) -> Unit,
        onMenuClick: () -> Unit
    ): SeriesUiEntity =
        SeriesUiEntity(
            order = order,
            item = toVerticalCatalogUIEntity(
                wishState = wishState,
                progress = progress,
                onItemClick = onItemClick,
                onWishClick = onWishClick,
                onMenuClick = onMenuClick
            )
        )

    /**
     * Builds the view model from an Int id and the initial accessibility filter flag.
     */
    interface Factory {
        fun create(
            contentTypeId: Int,
            onlyAccessible: Boolean
        ): SeriesViewModel
    }

    companion object
}
