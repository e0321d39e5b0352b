package ru.telvolin.books.series.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.AllSeriesEventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.series.di.SeriesComponent
import ru.telvolin.books.series.di.SeriesComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * The screen key includes sequenceId, so each series gets its own screen entry and its own view
 * models.
 */
internal class SeriesCardScreen(
    private val sequenceId: Int,
    private val title: String? = null,
    private val onlyAccessible: Boolean = false
) : ThemeComposeScreen("SeriesContentScreen_$sequenceId"),
    EventualScreen by AllSeriesEventScreen(sequenceId, title) {

    @Suppress("LongMethod")
    @Composable
    override fun ThemeContent() {
        // The component is kept in a ViewModel, so it outlives recomposition and configuration
        // changes together with the screen.
        val seriesComponentViewModel: SeriesComponentViewModel = viewModel()
        val seriesComponent: SeriesComponent = seriesComponentViewModel.component
        // The factory runs only when no SeriesViewModel is stored yet. sequenceId and
        // onlyAccessible are read once, on that first creation.
        val seriesViewModel: SeriesViewModel = viewModel(factory = object: ViewModelProvider.Factory {
            // The factory always builds a SeriesViewModel, whatever class is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return with(seriesComponent) {
                    seriesViewModelFactory.create(
                        sequenceId = sequenceId,
                        onlyAccessible = onlyAccessible
                    )
                } as T
            }
        })
        val contentDialogState = seriesViewModel.contentDialogState.collectAsState()
        val title = seriesViewModel.title.collectAsState()
        val loginDialogState = seriesViewModel.loginDialogState.collectAsState()

        // Passes the screen's lifecycle events on to the view model.
        OnComposeLifecycleEvent(seriesViewModel::onLifeCycleEvent)
        LoginDialog(loginDialogConfig = loginDialogState.value)
        StartScreen(
            title = title.value,
            api = seriesViewModel,
            coverUrlContent = { bookUrl, absorber ->
                bookCoverPainter(bookUrl, null, absorber)
            }
        )
        // The content dialog takes its state from the view model. Closing it goes back through
        // closeContentDialog, so the state stays in one place.
        ContentDialog(
            dialogState = contentDialogState.value,
            api = seriesViewModel,
            closeDialog = seriesViewModel::closeContentDialog,
        )
    }
}
