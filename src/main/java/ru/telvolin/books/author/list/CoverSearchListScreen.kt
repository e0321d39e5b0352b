/*
 * Shows a paged list of books for a set of search parameters. The screen takes the
 * AuthorCardComponent, builds its view model from it, and renders the collected paging state and
 * login dialog state. Cover loading goes through one Glide request absorber, which both the list
 * modifier and each cover painter use.
 */
package ru.telvolin.books.author.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.author.di.AuthorCardComponentViewModel
import ru.telvolin.books.author.entity.CoverSearchListParams
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.list.BooksPagingListWidget

/**
 * Экран списка книг по параметрам поиска
 */
class CoverSearchListScreen(
    val coverSearchListParams: CoverSearchListParams,
) : ThemeComposeScreen("CoverSearchList"),
    ContentEventualScreen by CoverSearchEventScreen(coverSearchListParams) {

    @Composable
    override fun ThemeContent() {
        // The component is read from an AuthorCardComponentViewModel and passed, together with
        // this screen, to the factory, which creates the list view model from
        // coverSearchListParams.
        val component = (
            viewModel<AuthorCardComponentViewModel>()
                as AuthorCardComponentViewModel
            ).component
        val viewModel = viewModel<CoverSearchListViewModel>(
            factory = CoverSearchListViewModelFactory(component, this),
        )
        val context = LocalContext.current
        val size = byDevice(8, 16)
        // remember keeps a single absorber for the composition, so a recomposition does not
        // replace it while covers are loading. Its size comes from byDevice(8, 16).
        val absorber = remember {
            GlideRequestsAbsorberImpl(context, size, AbsorberOrientation.MIXED)
        }
        val uiData = viewModel.observeState.collectAsState().value
        val loginDialogState by viewModel.loginDialogState.collectAsState()

        // Keyed on status, so the modifier is rebuilt only when the kind of state changes. Init
        // and Loaded attach the absorber, while Empty and Error use a plain Modifier.
        val modifier = remember(uiData.status) {
            when (uiData.status) {
                is PagingStateUI.Init,
                is PagingStateUI.Loaded,
                -> Modifier.absorbGlideRequests(absorber)

                is PagingStateUI.Empty,
                is PagingStateUI.Error,
                -> Modifier
            }
        }

        OnComposeLifecycleEvent(onEvent = viewModel::onLifeCycleEvent)

        LoginDialog(state = loginDialogState)
        BooksPagingListWidget(
            modifier = modifier,
            state = uiData,
            onBackClick = viewModel::onBackClick,
            loadPainter = { coverUrl ->
                bookCoverPainter(url = coverUrl, tracker = absorber)
            },
        )
    }
}
