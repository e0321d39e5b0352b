/*
 * Shows one compilation as a paged list of books plus a header, and handles the wish, login, share
 * and navigation actions on it. The paging loader fetches each page and posts any server info as a
 * notification. It also overwrites the header in uiState and appends the page's books to rawData.
 * pagingServiceFlow then combines the paging state with the book and collection wish maps into one
 * screen state. Lifecycle events are fed into a flow that two observers use to turn wish-service
 * authorization events into login dialog states. Item actions look models up in rawData by id, so
 * they only work for books already loaded.
 */
package ru.telvolin.books.compilation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi
import ru.telvolin.books.compilation.di.api.InputCompilationApi
import ru.telvolin.books.compilation.di.api.OutputCompilationApi
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.toNotification as toErrorNotification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.pagination.mapNotNull
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.mappersui.mappers.toUIEntity
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUI

class CompilationContentCardViewModel(
    val id: Int,
    title: String?,
    private val inputCompilationApi: InputCompilationApi,
    private val outputCompilationApi: OutputCompilationApi,
    private val analyticsCompilationApi: AnalyticsCompilationApi,
    private val bookWishService: BookWishService,
    private val collectionWishService: CollectionWishService,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel(), CompilationContentApi {

    interface Factory {
        fun create(id: Int, title: String?): CompilationContentCardViewModel
    }

    /**
     * Holds the header. It starts with the constructor title, or an empty string when that is
     * null, and is replaced with the server name, description and large image on every page that
     * returns data.
     */
    private val uiState: MutableStateFlow<UiData> = MutableStateFlow(UiData(title = title ?: ""))
    /**
     * Collects books from every loaded page in load order and is never cleared here, so click
     * handlers can find any loaded model by id.
     */
    private val rawData: MutableList<BasePileBookModel> = mutableListOf()

    /**
     * Runs once per requested page. It unwraps the response with dataNotNull, updates the header
     * and rawData, and returns the page's books, or an empty list when data or books are null.
     */
    private val pagingService = PagingService(networkExceptionProvider) { page: Int ->
        val compilation: ServerData<PileModel> = inputCompilationApi.getCollectionPile(id, page)
            .dataNotNull()
        // Server info is forwarded as a notification before the page's data is handled, whether or
        // not data is present.
        compilation.info?.let { inputCompilationApi.sendNotification(it.toNotification()) }
        compilation.data?.apply {
            uiState.value = UiData(name, description, imageUrlModel.large)
        }
        compilation.data?.books?.let { data -> rawData.addAll(data) }
        // This return value is what PagingService exposes as the page content that
        // pagingServiceFlow maps.
        compilation.data?.books ?: emptyList()
    }

    // Book wishes mark the items, collection wishes mark the compilation itself.
    val pagingServiceFlow: StateFlow<ContentDataCompilation> = combine(
        pagingService.observe(),
        bookWishService.observeBooksWishState(),
        collectionWishService.observeCollectionsWishState()
    ) { pagingState: PagingState<List<BasePileBookModel>>, bookWishes: Map<Int, WishState>, collectionWishes: Map<Int, WishState> ->
        val state: PagingState<List<CompilationContentCardUI>> = pagingState.mapNotNull { model: BasePileBookModel ->
            model.toUIEntity(bookWishes.containsWish(model.id))
        }
        // Until the first emission the flow holds an empty LoadedData with PagingState.Init.
        // Afterwards any state with at least one mapped item becomes LoadedData, and an empty or
        // null list becomes ErrorData. Header fields are read from uiState.value when each
        // combined value is built, so a header change with no paging or wish emission is not
        // shown.
        if (!state.data.isNullOrEmpty()) {
            ContentDataCompilation.LoadedData(
                titleCollection = uiState.value.title,
                description = uiState.value.description,
                wishState = collectionWishes.containsWish(id),
                list = state.data ?: emptyList(),
                compilationContentCardApi = this,
                status = state,
                imageUrl = uiState.value.imageUrl,
            )
        } else {
            // The error type is always UNKNOWN here. The title is the paging error's message, or
            // an empty string when there is no error.
            ContentDataCompilation.ErrorData(
                title = state.error()?.message ?: "",
                networkErrorType = NetworkErrorType.UNKNOWN(),
                onClickRepeat = ::onRepeat,
                onClickReadOffline = ::onReadOfflineClick,
                status = state
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ContentDataCompilation.LoadedData(
            compilationContentCardApi = this,
            status = PagingState.Init
        )
    )

    /**
     * Created with FlowType.REPLAY. Both authorization observers subscribe to it to receive
     * lifecycle events.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    /**
     * Starts Hidden and is closed again by both the login and cancel actions.
     */
    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    /**
     * Runs after the property initializers above it, so pagingService and mutableLifeCycleFlow
     * already exist when the first request and the observers start.
     */
    init {
        initRequest()
        observeBookWishAuthoriseEvents()
        observeCollectionWishAuthoriseEvents()
    }

    /**
     * emit is called inside a coroutine because it suspends, so callers need not be in one.
     */
    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }

    /**
     * Every scroll callback asks for the next page; whether a request is made depends on
     * PagingService.
     */
    override fun onPageScrolled() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    /**
     * Re-runs pagingService.init(). rawData keeps the models from earlier loads.
     */
    override fun onRepeat() {
        initRequest()
    }

    override fun onReadOfflineClick() {
        outputCompilationApi.goToOfflineList()
    }

    private fun initRequest(): Job = viewModelScope.launch {
        pagingService.init()
    }

    /**
     * The parameter id shadows the compilation id. An id not found in rawData does nothing, and
     * the first match wins.
     */
    override fun onContentClick(id: Int) {
        rawData.firstOrNull { it.id == id }?.let { item ->
            analyticsCompilationApi.onOpenContent(item, item.isAvailableForUser())
            outputCompilationApi.goToContentCard(item)
        }
    }

    /**
     * Looks the book up in rawData first, so a click for a book not loaded here is ignored.
     */
    override fun onBookWishStateClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            rawData.firstOrNull { x -> x.id == id }?.also { model ->
                bookWishService.changeState(model, isWish)
            }
        }
    }

    override fun onBookCollectionStateClick(isWish: Boolean) {
        viewModelScope.launch {
            // Builds a minimal CommonCollection from the compilation id and the header title as it
            // is at the moment of the click.
            val model = object : CommonCollection {
                override val id: Int = this@CompilationContentCardViewModel.id
                override val title: String = uiState.value.title
            }
            collectionWishService.changeState(model, isWish)
        }
    }

    /**
     * Closes the dialog, then records the login click, then navigates, all inside one coroutine.
     */
    internal fun goToLogin(
        isFromPopUp: Boolean,
        eventContent: CompilationUiEventContent,
    ) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsCompilationApi.onLoginButtonClick(
                isFromPopUp = isFromPopUp,
                eventContent = eventContent,
            )
            outputCompilationApi.navigateToLogin()
        }
    }

    internal fun onCancelLoginDialogClick() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
        }
    }

    override fun onBackClick() {
        outputCompilationApi.navigateBack()
    }

    /**
     * Shares the compilation id and the current header title, which may still be the constructor
     * title if no page has loaded.
     */
    override fun onClickShare() {
        viewModelScope.launch {
            outputCompilationApi.navigateToCompilationShare(
                id = id,
                title = uiState.value.title
            )
        }
    }

    /**
     * Converts the throwable to an error type, then to a notification sent through the input API.
     */
    override fun onError(error: Throwable) {
        viewModelScope.launch {
            inputCompilationApi.sendNotification(error.toErrorType().toErrorNotification())
        }
    }

    /**
     * Each book-wish authorization event becomes a dialog whose confirm action logs in with the
     * WHISH content and marks it as coming from the popup. The source flow is started through
     * flowOnLaunch from lifecycle events.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        { goToLogin(true, CompilationUiEventContent.WHISH) },
                        ::onCancelLoginDialogClick,
                    )
                }
                .collect(mutableLoginDialogState::emit)
        }
    }

    /**
     * Same pipeline as the book one, but for collection-wish authorization events, with FAVORITE
     * as the analytics content.
     */
    private fun observeCollectionWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { collectionWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createCollectionWishAuthoriseDialog(
                        { goToLogin(true, CompilationUiEventContent.FAVORITE) },
                        ::onCancelLoginDialogClick,
                    )
                }
                .collect(mutableLoginDialogState::emit)
        }
    }
}
