/*
 * Shows the list of all compilations for one screen type as a Compose screen. It takes its
 * dependency component from a CompilationComponentViewModel and builds an AllCompilationViewModel
 * through that component's factory. It forwards lifecycle events to that view model, then draws
 * the login dialog and the compilation list from the view model's two state flows.
 */
package ru.telvolin.books.compilation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.compilation.compose.CompilationListWindow
import ru.telvolin.books.compilation.di.CompilationComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.AllCompilationEventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

class AllCompilationScreen(
    private val screenType: Int,
    private val title: String? = null
) : ThemeComposeScreen("AllCompilation-$screenType"), EventualScreen {

    private val eventScreen = AllCompilationEventScreen()
    /**
     * The event name is delegated to a fresh AllCompilationEventScreen held by each screen
     * instance.
     */
    override val eventScreenName: String
        get() = eventScreen.eventScreenName

    @Composable
    override fun ThemeContent() {
        val component = viewModel<CompilationComponentViewModel>().component
        // viewModel() runs this factory only when no AllCompilationViewModel is stored yet for the
        // current owner, so title and screenType reach it once. The cast assumes the requested
        // class is AllCompilationViewModel.
        val viewModel: AllCompilationViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // A blank title is passed on as no title
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.getAllCompilationViewModelFactory().create(
                        title?.takeIf { it.isNotBlank() },
                        screenType
                    ) as T
            }
        )
        val loginDialogState by viewModel.loginDialogState.collectAsState()

        // Lifecycle events go to the view model before the dialog and list are drawn.
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
        LoginDialog(loginDialogState)

        // Each new paging state triggers recomposition and a redraw of the list.
        val uiState by viewModel.pagingServiceFlow.collectAsState()
        CompilationListWindow(uiState)
    }
}
