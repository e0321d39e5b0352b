package ru.telvolin.books.childmode.screens.multicard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * Both the screen name and the event name include cardId, so screens for different cards get
 * different names.
 */
public class ChildMultiCardScreen(
    private val cardId: Int,
    private val contentType: ContentType,
) : ThemeComposeScreen("ChildMultiCard-$cardId"), EventualScreen by EventScreen(cardId, contentType) {

    @Composable
    override fun ThemeContent() {
        val viewModel: ChildComponentViewModel = viewModel()
        val component = viewModel.component

        // The factory runs only when no ChildMultiCardViewModel is stored yet. cardId is read only
        // at first creation, and recompositions reuse the cached instance.
        val cardViewModel: ChildMultiCardViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // modelClass is ignored. The cast holds because this factory is only passed to a
                // request for ChildMultiCardViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.childMultiCardViewModelFactory.create(cardId) as T
                }
            }
        )
        val cardState by cardViewModel.cardUiState.collectAsState()
        val isRefreshing by cardViewModel.isRefreshing.collectAsState()
        val loginState by cardViewModel.loginDialogState.collectAsState()
        OnComposeLifecycleEvent(cardViewModel::onLifeCycleEvent)
        LoginDialog(loginState)
        ChildMultiCardWindow(
            card = cardState,
            isRefreshing = isRefreshing,
            onRefresh = cardViewModel::onRefresh,
            openReader = cardViewModel::onReadOfflineClick,
            onBackPressed = cardViewModel::back,
            onReadButtonClick = cardViewModel::onOpenContentClick,
            onWishButtonClick = cardViewModel::setWish,
            onAuthorButtonClick = cardViewModel::onAuthorClick
        )
    }

}
