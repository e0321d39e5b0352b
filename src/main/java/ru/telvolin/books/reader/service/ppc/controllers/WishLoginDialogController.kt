/*
 * Turns each authorization event from the wish service into a visible login dialog state and
 * handles the dialog's two buttons. create suspends while it collects the event flow, so the
 * caller's coroutine stays busy until that flow ends. Each button handler first hides the dialog
 * through the same producer, then hands off to the output or input API.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.launch

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.reader.di.ComicsReaderOutputApi
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogEventProducer
import ru.telvolin.books.reader.utils.ComicsCoroutineScope
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText

class WishLoginDialogController(
    private val wishService: BookWishService,
    private val wishLoginDialogEventProducer: WishLoginDialogEventProducer,
    private val comicsCoroutineScope: ComicsCoroutineScope,
    private val outputApi: ComicsReaderOutputApi,
    private val inputApi: ComicsReaderInputApi
) : ComicsController {

    override suspend fun create() {
        wishService.observeAuthorizationEvent()
            .collect {
                // The text is rebuilt for every event, with the add-to-wish resource nested inside
                // the login resource.
                val loginText = UiText.ResourceTextComplex(
                    R.string.add_to_collection_login,
                    ResourceTextTypeUi.ResourceUi(R.string.add_to_wish)
                )

                wishLoginDialogEventProducer.emit(
                    LoginDialogState.Visible(
                        onLoginClick = ::goToLogin,
                        onCancelClick = ::onCancelLogin,
                        description = loginText
                    )
                )
            }
    }

    private fun goToLogin() {
        // The callbacks are not suspend functions, so the work runs in a coroutine on the comics
        // scope. Hiding comes first, so the dialog closes before navigation.
        comicsCoroutineScope.launch {
            wishLoginDialogEventProducer.emit(LoginDialogState.Hidden)
            outputApi.goToLogin()
        }
    }

    private fun onCancelLogin() {
        comicsCoroutineScope.launch {
            wishLoginDialogEventProducer.emit(LoginDialogState.Hidden)
            inputApi.cancelLogin()
        }
    }
}
