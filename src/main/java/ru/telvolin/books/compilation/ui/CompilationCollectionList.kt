/*
 * Shows one compilation collection as a themed Compose screen. It takes a DI component from a
 * shared ViewModel and uses it to build the card ViewModel for this collection id and title. It
 * then shows a login dialog driven by that ViewModel and picks a tablet or phone card layout fed
 * from the ViewModel's paging state flow.
 */
package ru.telvolin.books.compilation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.compilation.compose.CompilationContentCardState
import ru.telvolin.books.compilation.compose.tablet.CompilationContentCardStateTablet
import ru.telvolin.books.compilation.di.CompilationComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.CompilationEventScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.navigation.events.EventContent
import ru.telvolin.books.core.navigation.events.toEventCollectionType
import ru.telvolin.books.core.navigation.events.toEventContentType
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * The screen key includes collectionId, so id 7 gives "CompilationCollectionList_7". Event
 * reporting is delegated to a CompilationEventScreen built from the same id, title and content
 * type.
 */
internal class CompilationCollectionList(
    private val collectionId: Int,
    private val title: String? = null,
    private val contentType: ContentType? = null,
) : ThemeComposeScreen("CompilationCollectionList_$collectionId"),
    ContentEventualScreen by CompilationEventScreen(
        EventContent(collectionId, title, contentType?.toEventContentType()),
        contentType.toEventCollectionType()
    ) {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<CompilationComponentViewModel>().component
        val viewModel: CompilationContentCardViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and builds the card ViewModel from
                    // collectionId and title only; contentType is not passed to it.
                    return component.getCompilationContentCardViewModelFactory().create(collectionId, title) as T
                }
            }
        )

        val loginState by viewModel.loginDialogState.collectAsState()
        // Forwards this composition's lifecycle events to the ViewModel.
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
        LoginDialog(loginState)

        // The same paging state and ViewModel go to whichever layout ByDeviceOrientation picks.
        val dataState by viewModel.pagingServiceFlow.collectAsState()
        // First content is the tablet layout, second the phone layout
        ByDeviceOrientation(
            { CompilationContentCardStateTablet(dataState, viewModel) },
            { CompilationContentCardState(dataState, viewModel) }
        )
    }
}
