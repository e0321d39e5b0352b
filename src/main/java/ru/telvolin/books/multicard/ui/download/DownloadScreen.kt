/*
 * Hosts the per-part download screen for one content item. It gets the multi-card DI component,
 * builds a download view model for the given content, collects that model's UI state and
 * remove-dialog state, and renders StartScreen with the view model as its callback API. When the
 * dialog state is Visible, a removal confirmation is drawn on top: accepting calls
 * onDeleteAllClick and cancelling calls hideDeleteBookDialog.
 */
package ru.telvolin.books.multicard.ui.download

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.RemoveContentDialog

class DownloadScreen(private val content: Content) :
    ThemeComposeScreen("DownloadScreen"),
    EventualScreen by EventScreen("/kartochka/zagruzka_po_chastyam") {

    @Composable
    override fun ThemeContent() {

        val multiCardComponent = viewModel<MultiCardComponentViewModel>().component

        // The download view model is built by the multi-card DI component for this content
        val downloadViewModel = viewModel<DownloadViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass, creates the instance from content, and casts the
                // result to whatever type was requested.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    multiCardComponent.downloadViewModelFactory.create(content) as T
            }
        )

        // collectAsState recomposes this function each time uiState emits, so StartScreen always
        // redraws with the latest value.
        val state = downloadViewModel.uiState.collectAsState().value

        val removeDialogState = downloadViewModel.removeDialogState.collectAsState().value

        StartScreen(state = state, api = downloadViewModel)

        if (removeDialogState is RemoveDialogState.Visible) {
            RemoveContentDialog(
                description = UiText.ResourceText(R.string.remove_content_description),
                onAccept = { downloadViewModel.onDeleteAllClick() },
                onCancel = { downloadViewModel.hideDeleteBookDialog() }
            )
        }
    }
}
