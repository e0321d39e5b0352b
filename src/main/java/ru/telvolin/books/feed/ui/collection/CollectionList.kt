/*
 * Shows one collection as a screen: a toolbar, an accessibility filter, a login dialog and a paged
 * list laid out for phone or tablet, all driven by CollectionListViewModel. The view model is
 * created through the feed component's factory for the collection id and title. Its two state
 * flows are collected, and every redraw reads the current paging state and dialog state from them.
 * The screen passes a name built from the id to ThemeComposeScreen, so id 42 gives
 * "CollectionList_42".
 */
package ru.telvolin.books.feed.ui.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.CollectionEventScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.navigation.events.EventContent
import ru.telvolin.books.core.navigation.events.toEventCollectionType
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.feed.di.FeedComponentViewModel
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * Экран списка коллекции
 */
internal class CollectionList(
    private val collectionId: Int,
    private val title: String,
    contentType: ContentType,
) : ThemeComposeScreen("CollectionList_$collectionId"),
    ContentEventualScreen {

    /**
     * Built once from the constructor arguments. The content and eventScreenName overrides below
     * return its values.
     */
    private val delegate = CollectionEventScreen(
        content = EventContent(collectionId, title, contentType),
        collectionEventType = contentType.toEventCollectionType(),
    )

    @Composable
    override fun ThemeContent() {
        // The component comes from the shared FeedComponentViewModel and supplies the factory used
        // below.
        val component = viewModel<FeedComponentViewModel>().component
        // Throws IllegalStateException with this message if no owner is provided.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The view model is built by the feed component's factory
        val viewModel = viewModel<CollectionListViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory ignores modelClass and always builds a
                // CollectionListViewModel, passing the collection id as screenType.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.collectionListViewModelFactory.create(screenType = collectionId, title = title) as T
            }
        )
        // Works without an initial value because pagingServiceFlow is a StateFlow, so a new
        // emission redraws the screen.
        val collectionState by viewModel.pagingServiceFlow.collectAsState()
        val loginDialog by viewModel.loginDialogState.collectAsState()

        // Passes the composition's lifecycle events on to the view model.
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
        LoginDialog(loginDialog)

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                title = collectionState.title,
                onBackPress = viewModel::onBackClick
            )
            // Shows a placeholder while the paging status is still PagingState.Init.
            AccessibilityFilter(
                isPlaceholder = collectionState.status is PagingState.Init,
                state = collectionState.filterAccess.isFilter,
                onClick = collectionState.filterAccess.onClickFilter,
            )
            // Phones use the phone layout and tablets the tablet layout. Both get the same
            // status and use the view model as their api.
            ByDeviceOrientation(
                tablet = {
                    CollectionListTablet(
                        status = collectionState.status,
                        collectionApi = viewModel,
                    )
                },
                phone = {
                    CollectionListPhone(
                        status = collectionState.status,
                        collectionApi = viewModel,
                    )
                }
            )
        }
    }

    /**
     * The event content and screen name both come from the delegate, which keeps them in step with
     * the constructor arguments.
     */
    override val content: EventContent
        get() = delegate.content
    override val eventScreenName: String
        get() = delegate.eventScreenName
}
