/*
 * Shows the similar-content screen for one content id. It takes the dagger component from a shared
 * MultiCardComponentViewModel and uses it to build a SimilarContentViewModel. It passes the
 * model's dialog states and lifecycle events into Compose. Drawing is left to StartScreen, which
 * gets the title, the optional collection subtitle and a cover painter loader.
 */
package ru.telvolin.books.multicard.ui.similar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * The screen key includes contentId, so each content id gets its own key.
 */
class SimilarContentScreen(
    val contentId: Int,
    private val title: String,
    private val collectionTitle: String?,
) : ThemeComposeScreen("SimilarContentScreen_$contentId") {

    @Composable
    override fun ThemeContent() {
        val componentViewModel: MultiCardComponentViewModel = viewModel()
        val component = componentViewModel.component
        // checkNotNull throws IllegalStateException with this message when no owner is present in
        // the composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The view model is built by the dagger factory for this content id
        val model: SimilarContentViewModel = viewModel(
            SimilarContentViewModel::class.java,
            viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns the dagger-built model, so the
                // unchecked cast holds only because SimilarContentViewModel is the class
                // requested; it runs only when the owner's store holds no instance yet.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.similarContentViewModelFactory.create(contentId) as T
            }
        )
        // Each emission from these flows triggers recomposition of the dialogs that read them.
        val contentDialogState = model.contentDialogState.collectAsState()
        val loginDialogState = model.loginDialogState.collectAsState()

        // Every lifecycle event seen by this composable is passed to the model.
        OnComposeLifecycleEvent { event ->
            model.onLifeCycleEvent(event)
        }

        LoginDialog(state = loginDialogState.value)

        // The model also serves as the dialog's api, and dismissing the dialog closes it through
        // the model.
        ContentDialog(
            state = contentDialogState.value,
            api = model,
            onDismiss = model::closeContentDialog,
        )

        StartScreen(
            title = title,
            subTitle = collectionTitle,
            model = model,
            loadPainter = { coverId -> bookCoverPainter(coverId) }
        )
    }
}
