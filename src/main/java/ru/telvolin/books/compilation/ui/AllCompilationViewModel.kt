/*
 * Shows a paged list of compilations for one screen type. A PagingService fetches each page
 * through inputCompilationApi, updates the title and appends the page's items to a local list that
 * click handlers search by id. The pager's state is combined with the wish state into one
 * ContentData that also carries every UI callback. A separate coroutine turns authorization events
 * from the wish service, started through the lifecycle event flow, into a login dialog state.
 */
package ru.telvolin.books.compilation.ui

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
import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi
import ru.telvolin.books.compilation.di.api.InputCompilationApi
import ru.telvolin.books.compilation.di.api.OutputCompilationApi
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.mapNotNull
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.toNotification
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.mappersui.mappers.toUIEntity
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close

public class AllCompilationViewModel(
    title: String?,
    screenType: Int,
    private val inputCompilationApi: InputCompilationApi,
    private val outputCompilationApi: OutputCompilationApi,
    private val analyticsCompilationApi: AnalyticsCompilationApi,
    private val collectionWishService: CollectionWishService,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel() {

    /**
     * Holds every item from each loaded page, in load order, so callbacks that get only an id can
     * find the full model. initRequest clears it before each first-page load.
     */
    private val collections = mutableListOf<SimplePileModel>()

    /**
     * A null constructor title becomes an empty string. Each fetched page then overwrites it with
     * the title from its response.
     */
    private val titleMutableState = MutableStateFlow(title.orEmpty())
    /**
     * For each page, any info in the response is sent as a notification before the data is used.
     * The page's title and items are then written into titleMutableState and collections as side
     * effects, and the items are returned to the pager.
     */
    private val pagingService = PagingService(networkExceptionProvider) { page ->
        inputCompilationApi.getAllCollections(screenType, page)
            .dataNotNull().also { response ->
                response.info?.let { info -> inputCompilationApi.sendNotification(info.toNotification()) }
            }
            .let { response ->
                titleMutableState.value = response.data.title
                collections.addAll(response.data.items)
                response.data.items
            }
    }

    /**
     * Emits again whenever either the page state or the wish state changes, marking each item as
     * wished by looking up its id. The title is read from titleMutableState.value, not observed,
     * so a new title alone causes no emission. Eager sharing starts collection when the ViewModel
     * is built and begins with an empty ContentData.
     */
    public val pagingServiceFlow: StateFlow<ContentData> = pagingService.observe().combine(
        collectionWishService.observeCollectionsWishState()
    ) { state, wishCollectionsState ->
        val uiState = state.mapNotNull { pileModel ->
            pileModel.toUIEntity(wishCollectionsState.containsWish(pileModel.id))
        }

        ContentData(
            titleMutableState.value,
            uiState,
            ::onPageScrolled,
            ::onBackPress,
            ::onCollectionClick,
            ::onError,
            ::onCompilationShareClick,
            ::onCompilationWishClick,
            ::onRepeat,
            ::onReadOfflineClick
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ContentData())

    /**
     * Receives screen lifecycle events from onLifeCycleEvent and is the source that
     * observeCollectionWishServiceAuthoriseEvents builds on.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    private val mutableLoginDialogState: MutableStateFlow<LoginDialogState> =
        MutableStateFlow(LoginDialogState.Hidden)
    public val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    /**
     * Runs after the property initializers above, so pagingService and pagingServiceFlow already
     * exist when loading starts.
     */
    init {
        initRequest()
        observeCollectionWishServiceAuthoriseEvents()
    }

    public fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    /**
     * Clearing first keeps a retry through onRepeat from keeping items from the earlier load
     * alongside the new ones.
     */
    private fun initRequest() = viewModelScope.launch {
        collections.clear()
        pagingService.init()
    }

    private fun onPageScrolled() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    private fun onCollectionClick(collectionId: Int) {
        // An id that is not in the loaded pages yields null, and the click is ignored.
        getCompilationById(collectionId)?.let {
            outputCompilationApi.navigateToCompilationCollection(
                it.id,
                it.name,
                it.contentType
            )
        }
    }

    private fun onCompilationShareClick(compilationId: Int) {
        viewModelScope.launch {
            getCompilationById(compilationId)?.let { pileModel ->
                outputCompilationApi.navigateToCompilationShare(
                    pileModel.id,
                    pileModel.name,
                )
            }
        }
    }

    private fun onCompilationWishClick(compilationId: Int, isWished: Boolean) {
        viewModelScope.launch {
            // The isWished flag from the UI is passed unchanged to changeState together with the
            // found model.
            getCompilationById(compilationId)?.let { pileModel ->
                collectionWishService.changeState(pileModel, isWished)
            }
        }
    }

    private fun onBackPress() {
        outputCompilationApi.navigateBack()
    }

    private fun onRepeat() {
        initRequest()
    }

    private fun onReadOfflineClick() {
        outputCompilationApi.goToOfflineList()
    }

    /**
     * The dialog is closed before the analytics call and the navigation to login, all inside one
     * coroutine.
     */
    private fun onLoginClick(isFromPopUp: Boolean, eventContent: CompilationUiEventContent) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsCompilationApi.onLoginButtonClick(isFromPopUp, eventContent)
            outputCompilationApi.navigateToLogin()
        }
    }

    private fun onCancelLogin() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            outputCompilationApi.onCancelLogin()
        }
    }

    private fun onError(error: Throwable) {
        viewModelScope.launch {
            inputCompilationApi.sendNotification(
                error.toErrorType()
                    .toNotification()
            )
        }
    }

    private fun observeCollectionWishServiceAuthoriseEvents() {
        viewModelScope.launch {
            // Each authorization event becomes a new login dialog state. Its login action reports
            // a pop-up click with the FAVORITE source, and its cancel action closes the dialog.
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { collectionWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createCollectionWishAuthoriseDialog(
                        { onLoginClick(true, CompilationUiEventContent.FAVORITE) },
                        ::onCancelLogin,
                    )
                }
                .collect(mutableLoginDialogState::emit)
        }
    }

    /**
     * A linear search over all loaded items. If the same id appears on several pages, the earliest
     * match is returned.
     */
    private fun getCompilationById(collectionId: Int): SimplePileModel? {
        return collections.firstOrNull { collection -> collection.id == collectionId }
    }

    /**
     * Supplies the two per-screen arguments, title and screenType, when a ViewModel is created.
     */
    public interface Factory {

        public fun create(title: String?, screenType: Int): AllCompilationViewModel
    }
}
