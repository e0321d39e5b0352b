/*
 * Compose screen that shows a paged book list for a cover search, with its event data delegated to
 * CoverSearchEventScreen. ThemeContent takes a component from PublishersCardComponentViewModel and
 * uses its factory to build CoverSearchListViewModel with the params. It then collects the list
 * state and the login dialog state and passes them to LoginDialog and BooksPagingListWidget. Cover
 * images are loaded through bookCoverPainter with one shared GlideRequestsAbsorberImpl as tracker.
 * That absorber is attached to the list modifier only in the Init and Loaded states.
 */
package ru.telvolin.books.publisher.list

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.publisher.di.PublishersCardComponentViewModel
import ru.telvolin.books.publisher.ui.entity.CoverSearchListParams
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.list.BooksPagingListWidget

/**
 * The event name and content are built from the same params this screen displays, so the two stay
 * consistent.
 */
class CoverSearchListScreen constructor(
    val coverSearchListParams: CoverSearchListParams,
) : ThemeComposeScreen("CoverSearchList"), ContentEventualScreen by CoverSearchEventScreen(coverSearchListParams) {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<PublishersCardComponentViewModel>().component
        // A custom factory is needed because the ViewModel is created with the params. viewModel()
        // calls it only when no CoverSearchListViewModel is stored yet for the current owner, so
        // an existing instance keeps the params it was first built with.
        val viewModelCreator = viewModel<CoverSearchListViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked, but it holds because this factory only serves the
                    // CoverSearchListViewModel request above.
                    @Suppress("UNCHECKED_CAST")
                    return component.coverSearchListViewModelFactory
                        .create(coverSearchListParams) as T
                }

            },
        )
        val context: Context = LocalContext.current
        val absorberSize = byDevice(6, 14)
        // remember keeps one absorber across recompositions, so the modifier and every cover
        // painter share it. It keeps the first context and size and is not rebuilt if they change.
        val imageGlideAbsorber: GlideRequestsAbsorberImpl = remember {
            GlideRequestsAbsorberImpl(
                context,
                absorberSize,
                AbsorberOrientation.MIXED,
            )
        }

        val viewState by viewModelCreator.observeState.collectAsState()
        val loginDialogState by viewModelCreator.loginDialogState.collectAsState()
        // Keyed on status, so the modifier is rebuilt only when the status changes. In Empty and
        // Error a bare Modifier is used, which detaches the absorber.
        val baseAbsorberModifier = remember(viewState.status) {
            when (viewState.status) {
                is PagingStateUI.Loaded,
                is PagingStateUI.Init -> Modifier.absorbGlideRequests(imageGlideAbsorber)

                is PagingStateUI.Empty,
                is PagingStateUI.Error -> Modifier
            }
        }

        // Lifecycle events seen by this composition are forwarded to the ViewModel.
        OnComposeLifecycleEvent(viewModelCreator::onLifeCycleEvent)

        LoginDialog(loginDialogState)
        // Each cover URL gets a painter that reports to the same absorber used by the modifier.
        BooksPagingListWidget(
            modifier = baseAbsorberModifier,
            state = viewState,
            onBackClick = viewModelCreator::onBackClick,
            loadPainter = { bookCoverUrl ->
                bookCoverPainter(url = bookCoverUrl, tracker = imageGlideAbsorber)
            }
        )
    }

}
