/*
 * Shows a recommended collection for one screen type. The view model is built by the feed
 * component with that type, its paging and login dialog flows are collected as Compose state, and
 * each emission redraws a toolbar, an accessibility filter and a list chosen by device
 * orientation. Lifecycle events and back presses go to the same view model.
 */
package ru.telvolin.books.feed.ui.collections.recomended

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.feed.di.FeedComponentViewModel
import ru.telvolin.books.feed.ui.collection.CollectionListPhone
import ru.telvolin.books.feed.ui.collection.CollectionListTablet
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * Both the screen key and the event path embed screenType, so each type is a separate screen; for
 * example, type 3 maps to the audio content type in the event path.
 */
class CollectionRecomendedList(private val screenType: Int):
    ThemeComposeScreen("CollectionRecomendedList_$screenType"), EventualScreen by EventScreen("/collection/${screenType.toEventContentType()}/special"){
    @Composable
    override fun ThemeContent() {
        val component = viewModel<FeedComponentViewModel>().component

        // The factory is only called when no instance is stored yet, so screenType is bound once
        // per owner; the requested class is ignored and the component-built instance is cast to T.
        val collectionViewModel: CollectionRecomendedViewModel = viewModel(
            factory = object :ViewModelProvider.Factory{
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.collectionRecommendedListViewModelFactory.create(screenType) as T
                }
            })
        // Collecting these flows makes each new emission recompose the title, filter and list
        // below.
        val state by collectionViewModel.pagingServiceFlow.collectAsState()
        val loginDialogState by collectionViewModel.loginDialogState.collectAsState()

        OnComposeLifecycleEvent(collectionViewModel::onLifeCycleEvent)

        LoginDialog(loginDialogState)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(title = state.title, onBackPress = collectionViewModel::onBackClick)

            // The filter shows as a placeholder while paging is still Init, before any load has
            // reported.
            AccessibilityFilter(
                isPlaceholder = state.status is PagingState.Init,
                state = state.filterAccess.isFilter,
                onClick = state.filterAccess.onClickFilter
            )

            // Tablet and phone lists get the same status and use the view model as their
            // collection API.
            ByDeviceOrientation(
                tablet = { CollectionListTablet(status = state.status, collectionApi = collectionViewModel) },
                phone = { CollectionListPhone(status = state.status, collectionApi = collectionViewModel) }
            )
        }
    }
}
