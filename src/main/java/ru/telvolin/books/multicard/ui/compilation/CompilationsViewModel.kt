/*
 * Backs a paged list of compilations. PagingService requests each page by offset through
 * inputMultiCardApi; the raw models are stored in compilationContent and mapped to UI items that
 * carry a wish state, and screenState turns each paging state into CompilationListData. Click
 * handlers look up the raw model by id in compilationContent and pass it to outputMultiCardApi or
 * collectionWishService. While the view model lives, wish-map changes are applied to the loaded
 * list in place. Authorization events, watched through the lifecycle flow, show a login dialog
 * through loginDialogState.
 */
package ru.telvolin.books.multicard.ui.compilation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compilation.ui.entity.CompilationListData
import ru.telvolin.books.compilation.ui.entity.toUi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.BaseCompilationUIEntity
import ru.telvolin.books.ui.compose.entity.PagingStateUI

/**
 * ViewModel, предоделяющаяя контент подборки
 */
public class CompilationsViewModel(
    private val id: Int,
    private val inputMultiCardApi: InputMultiCardApi,
    private val outputMultiCardApi: OutputMultiCardApi,
    private val analyticMultiCardApi: AnalyticMultiCardApi,
    private val clew: ComposeClew,
    private val collectionWishService: CollectionWishService,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel() {

    /**
     * Raw models from every loaded page, in load order. Handlers search it with firstOrNull, so if
     * an id appears twice, the earlier model is used. Only initRequest clears it.
     */
    private val compilationContent = mutableListOf<SimplePileModel>()

    /**
     * For each page, a non-null info block becomes a notification and the items are appended to
     * compilationContent before mapping. Each item's wish state is read from collectionWishService
     * at load time.
     */
    private val pagingService = PagingService(
        networkExceptionProvider = networkExceptionProvider,
        request = { offset ->
            val data = inputMultiCardApi.getCollections(id, offset).dataNotNull()
            data.info?.let { outputMultiCardApi.sendNotification(it.toNotification()) }
            val items = data.data.items
            compilationContent.addAll(items)
            items.map { it.toUi(collectionWishService.isCollectionWish(it.id).asWishState()) }
        }
    )

    /**
     * Состояние экрана
     */
    private val screenState: StateFlow<CompilationListData> =
        pagingService.observe()
            .map { state ->
                val pagingState: PagingStateUI<List<BaseCompilationUIEntity>> = when (state) {
                    is PagingState.Empty -> PagingStateUI.Empty()
                    is PagingState.Loaded -> PagingStateUI.Loaded(state.data, state.error, state.loading)
                    is PagingState.Init -> PagingStateUI.Init()
                    is PagingState.Error -> PagingStateUI.Error(state.error)
                }
                // Each PagingState variant maps one-to-one to a PagingStateUI. Loaded keeps data,
                // error and loading together, so a failed later page can be shown beside the items
                // already loaded. Because of Eagerly, collection starts at construction, and
                // observers see a default CompilationListData until the first mapped state
                // arrives.
                CompilationListData(status = pagingState)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = CompilationListData()
            )

    public fun observe(): StateFlow<CompilationListData> = screenState

    /**
     * Lifecycle events from the UI are pushed here by onLifeCycleEvent, and
     * observeCollectionWishAuthoriseEvents subscribes to them.
     */
    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)
    /**
     * Stays Hidden until an authorization event arrives. Both onLoginClick and onCancelLogin close
     * it again.
     */
    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    public val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    /**
     * Пробросить эвент жизненного цикла UI.
     */
    public fun onLifeCycleEvent(event: LifecycleEvent) {
        // Emitting inside viewModelScope lets the UI call this without suspending.
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    /**
     * The first page load, the wish-state collector and the authorization observer each run in
     * their own coroutine, so none of them waits on another.
     */
    init {
        viewModelScope.launch { initRequest() }
        viewModelScope.launch {
            // On every wish map, the current list is rebuilt with cloneWish and pushed back
            // through setList. No request is made, so a wish toggled anywhere shows up in already
            // loaded items. For example, an item with id 7 gets the wish state of containsWish(7).
            collectionWishService.observeCollectionsWishState().collect { wishMap ->
                pagingService.getData().map {
                    it.cloneWish(wishMap.containsWish(it.id).toWishUiState())
                }
                    .let(pagingService::setList)
            }
        }
        observeCollectionWishAuthoriseEvents()
    }

    private suspend fun initRequest() {
        // Clearing first keeps models from an earlier load out of the cache. Without it, a retry
        // would append the same items again, and lookups would find the stale copies.
        compilationContent.clear()
        pagingService.init()
    }

    /**
     * Повтор запроса
     */
    public fun onRepeatClick() {
        // A retry reruns the full initial load, starting from an empty cache.
        viewModelScope.launch { initRequest() }
    }

    /**
     * Нажатие на кнопку "смотреть скачанные"
     */
    public fun onReadOfflineClick() {
        outputMultiCardApi.goToOfflineList()
    }

    /**
     * Скролл ленты
     */
    public fun onPageScrolled() {
        // Items from the next page are appended to compilationContent by the request lambda.
        viewModelScope.launch { pagingService.loadNextPage() }
    }

    /**
     * Открытие подборки
     */
    public fun onCompilationOpen(id: Int) {
        // Does nothing if the id is not among the loaded models.
        compilationContent.firstOrNull { it.id == id }
            ?.let { outputMultiCardApi.openCompilationCard(it.id, it.title, it.contentType) }
    }

    /**
     * Поделиться подборкой
     */
    public fun onShareClick(id: Int) {
        viewModelScope.launch {
            compilationContent.firstOrNull { it.id == id }
                ?.let {
                    outputMultiCardApi.onCompilationShare(it.id, it.title)
                }
        }
    }

    /**
     * Клик на кнопку логина
     */
    private fun onLoginClick(isFromPopUp: Boolean) {
        // The dialog is closed before the analytics call and navigation. The only caller is the
        // dialog, which passes true.
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticMultiCardApi.onLoginButtonClick(isFromPopUp, MultiCardUiEventContent.ADD_TO_FAVORITES)
            outputMultiCardApi.navigateToLogin()
        }
    }

    /**
     * БЭК пронут на UI
     */
    public fun onBackPress() {
        // Back navigation goes through clew, not outputMultiCardApi.
        clew.back()
    }

    /**
     * Отмена перехода на страницу логина
     */
    private fun onCancelLogin() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            // The dialog is closed first, then inputMultiCardApi is told that login was cancelled.
            inputMultiCardApi.onCancelLogin()
        }
    }

    /**
     * Изменение состояния хотелки подборки
     */
    public fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            compilationContent.firstOrNull { it.id == id }?.let {
                // The list is not changed here. Loaded items only change through the wish-map
                // collector started in init.
                collectionWishService.changeState(it, isWish)
            }
        }
    }

    /**
     * Начало наблюдения за событием авторизации.
     * Для диалога хотелок.
     */
    private fun observeCollectionWishAuthoriseEvents() {
        // Every authorization event produces a new dialog state, and its login callback reports
        // that it came from the pop-up.
        viewModelScope.launch {
            // Начинаем подписку когда запускается экран подборки и мы слушаем события жизненного цикла
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { collectionWishService.observeAuthorizationEvent() }
                .map {
                    // Значение события не используется, по нему показываем диалог авторизации
                    LoginDialogState.createCollectionWishAuthoriseDialog(
                        onLoginClick = { onLoginClick(true) },
                        onCancelClick = ::onCancelLogin
                    )
                }
                // Ну и теперь самое главное, подпишемся
                .collect { dialogState -> mutableLoginDialogState.emit(dialogState) }
        }
    }

    public companion object

    public interface Factory {
        /**
         * contentId becomes the id used in every page request.
         */
        public fun create(contentId: Int): CompilationsViewModel
    }
}
