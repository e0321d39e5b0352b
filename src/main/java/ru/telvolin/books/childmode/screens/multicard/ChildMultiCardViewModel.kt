/*
 * Drives a children's-mode card screen. It loads one card by id, joins it with the wish-list
 * state, and exposes the UI, refreshing and login-dialog state as StateFlows. Each Unit sent on
 * updateEvent, at creation and on refresh, re-fetches the card. cardUiState then rebuilds from the
 * latest response and wish state. Click handlers read cardResponse.value and return early while no
 * card data is present. Lifecycle events passed to onLifeCycleEvent feed a separate pipeline that
 * shows a login dialog when the wish service reports an authorization event.
 */
package ru.telvolin.books.childmode.screens.multicard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.entity.ChildCardUi
import ru.telvolin.books.childmode.entity.ChildCardUiEntity
import ru.telvolin.books.childmode.entity.toUiModel
import ru.telvolin.books.childmode.screens.list.authorbooks.AuthorBooksScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.utils.UiText

internal class ChildMultiCardViewModel(
    private val cardId: Int,
    private val inputApi: ChildInputApi,
    private val outputApi: ChildOutputApi,
    private val analyticsApi: ChildAnalyticsApi,
    private val bookWishService: BookWishService,
    private val clew: ComposeClew,
) : ViewModel() {

    /**
     * Reload trigger: every Unit emitted here starts a new fetch in cardResponse.
     */
    private val updateEvent = flow<Unit>(FlowType.EVENT)

    /**
     * Set to true just before each fetch and back to false once it returns a response.
     */
    private val refreshingMutableState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * mapLatest cancels a fetch still in flight when a newer update arrives. The stateIn below
     * starts at null, so the value stays null until the first fetch finishes.
     */
    private val cardResponse = updateEvent.observe()
        .mapLatest {
            refreshingMutableState.value = true

            // Unwraps the server payload and forwards its info block as a notification
            val response: Response<KidsMultiCardModel> = when (val serverResponse = inputApi.getMultiCard(cardId)) {
                is Response.Error -> Response.Error(serverResponse.error)
                is Response.Success -> try {
                    val data = serverResponse.data
                    // An exception thrown here, or while unwrapping, becomes Response.Error. The
                    // screen then shows an error even though the server replied successfully.
                    data.info?.let { inputApi.sendNotification(it.toNotification()) }
                    Response.Success(data.data)
                } catch (e: Exception) {
                    Response.Error(e)
                }
            }
            refreshingMutableState.value = false
            response
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val isRefreshing: StateFlow<Boolean> = refreshingMutableState.asStateFlow()

    /**
     * Example: a null response gives Placeholder. A Success whose card id is in the wish state
     * maps to a UI model with the wish flag true. Any change in wish state re-emits without a new
     * fetch.
     */
    val cardUiState: StateFlow<ChildCardUiEntity> = combine(
        cardResponse,
        bookWishService.observeBooksWishState(),
    ) { response, wishState ->
        when (response) {
            is Response.Error -> ChildCardUi.Error(response.error)
            is Response.Success -> response.data.toUiModel(wishState.containsWish(response.data.id))
            null -> ChildCardUi.Placeholder
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ChildCardUi.Placeholder)

    // region BookWish

    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)

    private val mutableLoginDialogState: MutableStateFlow<LoginDialogState> =
        MutableStateFlow(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    // endregion

    init {
        viewModelScope.launch {
            // Starts the first load as soon as the view model is created.
            updateEvent.emit(Unit)
        }
        observeBookWishAuthoriseEvent()
    }

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }

    fun onRefresh() = viewModelScope.launch {
        updateEvent.emit(Unit)
    }

    fun back() = clew.back()

    fun onOpenContentClick() = viewModelScope.launch {
        // Analytics and navigation run only when inputApi reports full access. Otherwise the user
        // gets an info notification with an empty title and a no-access message, and no analytics
        // event is sent.
        val model = cardResponse.value?.data() ?: return@launch
        if (inputApi.isFullContentAvailable(model)) {
            analyticsApi.onOpenContentClick(model)
            outputApi.openContent(model)
        } else {
            inputApi.sendNotification(
                Notification.Info(
                    UiText.empty,
                    UiText.ResourceText(R.string.no_exist_access_for_content),
                )
            )
        }
    }

    fun setWish(isWish: Boolean) = viewModelScope.launch {
        // Does nothing until card data is present.
        cardResponse.value?.data()?.let {
            bookWishService.changeState(it, isWish)
        }
    }

    fun onAuthorClick() {
        // Only the first author is used. Nothing happens when the authors list is null or empty.
        val author = cardResponse.value?.data()?.authors?.firstOrNull() ?: return
        clew.forward(AuthorBooksScreen(author.id, author.name))
    }

    fun onLoginClick(isFromPopUp: Boolean) {
        viewModelScope.launch {
            // The dialog is closed before analytics and navigation. The same handler serves the
            // popup's login button, which passes isFromPopUp = true.
            mutableLoginDialogState.close()
            analyticsApi.onLoginButtonClick(isFromPopUp)
            outputApi.goToLogin()
        }
    }

    /**
     * Private because it is used only as the login dialog's cancel callback.
     */
    private fun onCancelLogin() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            inputApi.onCancelLogin()
        }
    }

    fun onReadOfflineClick() = outputApi.goToOfflineList()

    // region BookWish

    private fun observeBookWishAuthoriseEvent() {
        viewModelScope.launch {
            // Each authorization event from the wish service is mapped to a fresh wish-authorise
            // dialog, tied to the lifecycle events through flowOnLaunch. The dialog's buttons call
            // onLoginClick and onCancelLogin.
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        { onLoginClick(isFromPopUp = true) },
                        ::onCancelLogin,
                    )
                }.collect(mutableLoginDialogState::emit)
        }
    }

    // endregion

    interface Factory {
        /**
         * cardId is the only argument supplied at creation.
         */
        fun create(cardId: Int): ChildMultiCardViewModel
    }

}
