/*
 * Shows the saved quotes and notes for one book as a Compose screen. QuotesFavorite gets a shared
 * component from FavoriteComponentViewModel, uses that component's factory to build a
 * QuotesForBookViewModel for the given content, and passes it to QuotesScreen. QuotesScreen
 * collects four state flows from the view model and sends lifecycle events, back presses,
 * refreshes and empty-state clicks back to it. QuotesList draws the tabs, then either an
 * empty-state widget or a lazy list of quote items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.list.quotes

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.common.dialog.RemoveNoteDialog
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.entity.KeyHolder
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.ui.TabsWidget
import ru.telvolin.books.ui.compose.ui.quotes.QuoteData
import ru.telvolin.books.ui.compose.ui.quotes.QuoteItem
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget
import ru.telvolin.books.ui.ext.byDevice
import ru.telvolin.books.ui.ext.isTablet

/**
 * The screen key includes content.id, so screens for different books get distinct keys. Chain
 * events are delegated to a SubsectionEvent with a fixed path.
 */
internal class QuotesFavorite(
    private val content: MediaContentWithAuthors,
) : ThemeComposeScreen("QuotesFavorite-${content.id}"),
    ChainEventualScreen by SubsectionEvent("/spisok_citat") {

    @Composable
    override fun ThemeContent() {
        // This lookup must run before the one below, because the factory there reads
        // quotesForBookViewModelFactory from this component. Both lookups use the same store
        // owner.
        val component = viewModel<FavoriteComponentViewModel>(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        ).component

        // The view model is built by the Dagger factory for this screen's content
        val vm = viewModel<QuotesForBookViewModel>(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because create ignores modelClass and always builds a
                // QuotesForBookViewModel. It only holds while this factory is used for that one
                // type.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The store owner calls create only when it does not already hold a
                    // QuotesForBookViewModel. The content is therefore captured when the instance
                    // is first built.
                    return component.quotesForBookViewModelFactory
                        .create(content) as T
                }
            },
        )

        QuotesScreen(
            content.title,
            vm,
        )
    }
}

@Composable
private fun QuotesScreen(
    title: String,
    viewModel: QuotesForBookViewModel
) {
    // Each collected flow recomposes this function whenever it emits. The delegated values always
    // hold the latest emission.
    val screenState by viewModel.screenState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val loginDialogState by viewModel.loginDialogState.collectAsState()
    val deleteNoteDialogState by viewModel.deleteNoteDialogState.collectAsState()

    // Forwards the composition's lifecycle events to the view model, for example so it can react
    // when the screen resumes.
    OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
    LoginDialog(loginDialogState)
    // The when is exhaustive over DeleteDialogUiState. Hidden draws nothing, and RemoveNote shows
    // the dialog with the close and remove callbacks carried in the state.
    when (val state = deleteNoteDialogState) {
        is DeleteDialogUiState.Hidden -> {}
        is DeleteDialogUiState.RemoveNote -> RemoveNoteDialog(state.close, state.remove)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = title,
            onBackPress = { viewModel.back() },
        )
        // Pulling down calls updateQuotes. The spinner is driven only by the isRefreshing flow,
        // not by this callback.
        MtsSwipeRefresh(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.updateQuotes() },
        ) {
            // Copies the delegated value into a local so the is-checks below can smart-cast it to
            // Success.
            val state = screenState
            Box(Modifier.fillMaxWidth()) {
                // Both orientation branches render the same list. Any state other than Success
                // leaves the area under the toolbar empty.
                ByDeviceOrientation(
                    tablet = {
                        if (state is QuoteScreenState.Success) {
                            QuotesList(
                                state.tabs,
                                state.quotes,
                                state.currentFilterTypeUi,
                                onEmptyFindContentClick = { viewModel.findContent() }
                            )
                        }
                    },
                    phone = {
                        if (state is QuoteScreenState.Success) {
                            QuotesList(
                                state.tabs,
                                state.quotes,
                                state.currentFilterTypeUi,
                                onEmptyFindContentClick = { viewModel.findContent() }
                            )
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun QuotesList(tabs: List<TabData>, quotes: List<KeyHolder<QuoteData>>, filterTypeUi: FilterTypeUi, onEmptyFindContentClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal padding is 20dp on phones and 40dp on tablets.
        TabsWidget(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = byDevice(phone = 20.dp, tablet = 40.dp)),
            list = tabs
        ) { }
        // An empty list shows an empty-state widget instead of the lazy column. isTablet picks the
        // tablet or phone variant, and both get the same image, texts and click handler.
        if (quotes.isEmpty()) {
            if (isTablet()) {
                EmptyScreenWidgetTablet(
                    image = painterResource(id = R.drawable.favorite_ic_quote_screen),
                    titleText = stringResource(id = R.string.favorite_quote_book_empty),
                    text = filterTypeUi.toEmptyText(),
                    btnText = stringResource(id = R.string.favorite_find_books),
                    onClick = onEmptyFindContentClick
                )
            } else {
                EmptyScreenWidget(
                    image = painterResource(id = R.drawable.favorite_ic_quote_screen),
                    titleText = stringResource(id = R.string.favorite_quote_book_empty),
                    text = filterTypeUi.toEmptyText(),
                    btnText = stringResource(id = R.string.favorite_find_books),
                    onClick = onEmptyFindContentClick
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Items are keyed by KeyHolder.key, so each row keeps its identity when the list
                // changes. Keys must be unique within quotes, because LazyColumn rejects duplicate
                // keys. A null contentType places every row in the same type.
                items(quotes.size,
                    key = { index -> quotes[index].key},
                    contentType = { null }
                ) { index ->
                    QuoteItem(
                        modifier = Modifier.background(LibraryTheme.colors.backgroundPrimary),
                        quoteData = quotes[index].data)
                }
            }
        }
    }
}

/**
 * Maps the active filter to its empty-list message and resolves it as a string resource, so it
 * must be called from composition. For example, Notes yields favorite_quote_book_empty_notes.
 * Because the when is used as an expression, it must cover every FilterTypeUi case to compile.
 */
@Composable
fun FilterTypeUi.toEmptyText(): String {
    return when (this) {
        FilterTypeUi.All -> R.string.favorite_quote_book_empty_all
        FilterTypeUi.Quotes -> R.string.favorite_quote_book_empty_quotes
        FilterTypeUi.Notes -> R.string.favorite_quote_book_empty_notes
    }.let { stringResource(id = it) }
}
