/*
 * Runs two jobs side by side. One forwards login results from the player input API into the login
 * event provider. The other answers each authorization request from the wish service by showing a
 * login dialog. The dialog's buttons call back into this class, which either hides the dialog and
 * opens the login screen, or hides it and cancels login.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.service.connector.PlayerLoginEventContent
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.DialogStateData
import ru.telvolin.books.player.service.ppc.producers.DialogStateEventProducer
import ru.telvolin.books.player.service.ppc.providers.LoginEventProvider
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Контроллер отображения диалогового окна для перехода на экран авторизации
 *
 * **[inputApi]** Событие возврата с экрана авторизации
 * **[dialogStateEventProducer]** Событие для отображения диалоговых окон
 * **[loginEventProvider]** Событие перехода на экран авторизации
 */
class LoginController(
    private val loginEventProvider: LoginEventProvider,
    private val inputApi: PlayerInputApi,
    private val dialogStateEventProducer: DialogStateEventProducer,
    private val wishService: BookWishService,
    private val outputApi: PlayerOutputApi,
    private val analyticsApi: PlayerAnalyticsApi,
    private val playerScope: PlayerCoroutineScope
) : PlayerController {

    override suspend fun create() {
        // coroutineScope keeps create suspended until both launched collectors finish, and
        // cancelling the caller cancels both of them.
        coroutineScope {
            launch { inputApi.loginObserver().collect(loginEventProvider::emit) }
            launch {
                wishService.observeAuthorizationEvent().collect {
                    // The text is built anew for each event, as a compound resource string that
                    // takes the wish label as its argument.
                    val dialogText = UiText.ResourceTextComplex(
                        R.string.add_to_collection_login,
                        ResourceTextTypeUi.ResourceUi(R.string.add_to_wish)
                    )
                    // The button handlers are passed as function references, so clicks run
                    // goToLogin or onCancelLogin outside this collector.
                    dialogStateEventProducer.emit(
                        DialogStateData.LoginContentDialog(
                            title = UiText.empty,
                            description = dialogText,
                            onLoginClick = ::goToLogin,
                            onCancelClick = ::onCancelLogin
                        )
                    )
                }
            }
        }
    }

    /**
     * The dialog is hidden and the click is logged before navigation to the login screen starts.
     */
    private fun goToLogin() {
        dialogStateEventProducer.emit(DialogStateData.Hidden)
        // The analytics event marks this login as started from a pop-up in the wish flow.
        analyticsApi.onLoginButtonClick(
            isFromPopUp = true,
            eventContent = PlayerLoginEventContent.WISH
        )
        outputApi.goToLogin()
    }

    private fun onCancelLogin() {
        // This click handler is not a suspending function, so the work runs in a coroutine on
        // playerScope, hiding the dialog before cancelling login.
        playerScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            inputApi.cancelLogin()
        }
    }
}
