package ru.telvolin.books.multicard.ui.compilation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.AllCompilationEventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.dagger.daggerViewModel
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * The screen key embeds contentId, so each compilation gets its own key; contentId 7 gives
 * "CompilationsScreen_7".
 */
internal class CompilationsScreen(
    val contentId: Int,
    private val title: String
) : ThemeComposeScreen("CompilationsScreen_$contentId"),
    EventualScreen by AllCompilationEventScreen() {

    @Composable
    override fun ThemeContent() {
        val multiCardComponent = (viewModel<MultiCardComponentViewModel>()).component
        // The factory takes contentId, so this view model is built for one compilation only.
        val viewModel: CompilationsViewModel = daggerViewModel {
            multiCardComponent.compilationsViewModelFactory.create(contentId)
        }
        val dialogState by viewModel.loginDialogState.collectAsState()
        // Lifecycle events of this composition go to the view model's handler.
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
        LoginDialog(dialogState)
        StartScreen(title, viewModel) { imageUrl, absorber ->
            loadCollectionsCover(imageUrl, absorber)
        }
    }

}
