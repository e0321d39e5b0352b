/*
 * Turns authorization events from the wish and read services into a login prompt on the reader's
 * view model. Both flows are merged and tagged with UnAuthorizeType. Each event sets
 * loginDialogMutableState to a visible dialog whose text embeds the matching action string, with
 * the login and cancel buttons wired back to view model methods.
 */
package ru.telvolin.books.epub.ui.screens.readers.app

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText

class EpubReaderAuthorizationObserver(
    private val wishService: BookWishService,
    private val readService: ContentReadService,
    private val viewModel: EpubReaderViewModel,
) {

    /**
     * Suspends until both source flows complete, so it must run inside a coroutine. Each event
     * replaces whatever dialog state is already set.
     */
    suspend fun observe() {
        merge(
            wishService.observeAuthorizationEvent().map { UnAuthorizeType.WISH },
            readService.observeDoneAuthorizationEvent().map { UnAuthorizeType.DONE },
        ).collect {
            val resId = when (it) {
                UnAuthorizeType.WISH -> R.string.add_to_wish
                UnAuthorizeType.DONE -> R.string.add_to_done
            }
            viewModel.loginDialogMutableState.value = LoginDialogState.Visible(
                description = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(resId)),
                onLoginClick = viewModel::loginFromDialogClick,
                onCancelClick = viewModel::onCancelLogin
            )
        }
    }
}
