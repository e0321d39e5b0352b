/*
 * Shows a book search result for genre, author or tag ids. The screen class builds a
 * SearchContentViewModel through a factory from the MultiCardComponentViewModel's component and
 * passes the search parameters to it. It then hands the view model to StartScreen, which collects
 * its state and draws a toolbar, an accessibility filter and a tablet or phone list. Screen events
 * come from SearchContentEventScreen, which is built with the same parameters and title.
 */
package ru.telvolin.books.multicard.ui.searchContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.multicard.ui.searchContent.state.SearchContentPhone
import ru.telvolin.books.multicard.ui.searchContent.state.SearchContentTablet
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

/**
 * Экран этого компонента, содержащий в себе события экрана подключенные через делегат [SearchContentEventScreen].
 * И отображение контента.
 * Хранит информацию [SearchBookInputModel] для вью модели.
 */
class SearchContentScreen(
    private val searchParam: SearchBookInputModel,
    private val title: String
) : ThemeComposeScreen(SCREEN_KEY),
    ContentEventualScreen by SearchContentEventScreen(
        searchParams = searchParam,
        title = title
    ) {

    /**
     * Builds the view model, shows the login dialog when needed and draws the content.
     */
    @Composable
    override fun ThemeContent() {
        // The component view model is looked up first because its component holds the factory that
        // creates the search view model.
        val component = viewModel<MultiCardComponentViewModel>().component
        val viewModel: SearchContentViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // This ignores modelClass and always creates a SearchContentViewModel from
                // searchParam, so the unchecked cast holds only while the view model is requested
                // as that type. The view model store calls create only when it has no instance
                // yet.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.searchContentViewModelFactory.create(searchParam) as T
                }
            }
        )
        // The subtitle comes from the first non-empty id list, checked in the order genre, author,
        // tag. A query with both genreIds and tagIds gets the genre title, and a query with none
        // gets an empty string.
        val screenTitle = when {
            searchParam.genreIds.isNotEmpty() -> stringResource(R.string.multi_card_genre_screen_title)
            searchParam.authorIds.isNotEmpty() -> stringResource(R.string.multi_card_author_screen_title)
            searchParam.tagIds.isNotEmpty() -> stringResource(R.string.multi_card_tag_screen_title)
            else -> ""
        }
        // Delegating to collectAsState recomposes the dialog whenever the view model's flag
        // changes.
        val loginDialogVisible by viewModel.loginDialogState.collectAsState()
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
        LoginDialog(loginDialogVisible)
        // The cover loader is passed in as a lambda, so StartScreen can be driven with another
        // painter source.
        StartScreen(title, viewModel, { url, absorber -> bookCoverPainter(url, tracker = absorber) }, screenTitle)
    }

    companion object {
        private const val SCREEN_KEY = "SearchContentScreen"
    }
}

@Composable
internal fun StartScreen(
    title: String,
    viewModel: SearchContentViewModel,
    loadPainter: @Composable (url: String, tracker: GlideRequestTracker) -> LoadingPainter,
    subtitle: String,
) {
    // Reading value subscribes this composable to every new state the view model emits.
    val state = viewModel.observeState.collectAsState().value
    val context = LocalContext.current
    // remember keeps one absorber across recompositions, so the context and preload count from the
    // first composition stay in use.
    val preloadCount = byDevice(8, 16)
    val absorber = remember {
        GlideRequestsAbsorberImpl(context, preloadCount, AbsorberOrientation.VERTICAL)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = title,
            subtitle = subtitle,
            onBackPress = viewModel::onBackPress,
        )

        // The filter is drawn as a placeholder until the paging status leaves Init.
        AccessibilityFilter(
            isPlaceholder = state.status is PagingStateUI.Init,
            state = state.filterAccess.isFilter,
            onClick = state.filterAccess.onClickFilter,
        )

        // First content is shown on tablets, second on phones
        ByDeviceOrientation(
            {
                // Both layouts get the same arguments. The painter closure binds each cover load
                // to the shared absorber.
                SearchContentTablet(
                    status = state.status,
                    searchContentApi = viewModel,
                    coverType = state.coverType,
                    absorber = absorber,
                    loadPainter = { bookUrl -> loadPainter(bookUrl, absorber) },
                )
            },
            {
                SearchContentPhone(
                    status = state.status,
                    searchContentApi = viewModel,
                    coverType = state.coverType,
                    absorber = absorber,
                    loadPainter = { bookUrl -> loadPainter(bookUrl, absorber) },
                )
            },
        )
    }
}
