package ru.telvolin.books.divination.screens.quote

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.divination.di.DivinationComponentViewModel
import ru.telvolin.books.divination.entity.BookQuestion

internal class BookQuote(
    private val bookQuestion: BookQuestion
) : ThemeComposeScreen("BookQuote"), EventualScreen by EventScreen("/gadanie/resultat") {

    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()

        // Fetched first because the quote view model factory below is taken from its component.
        val componentViewModel: DivinationComponentViewModel = viewModel()
        val component = componentViewModel.component

        // The factory runs only when this owner has no BookQuoteViewModel yet; an existing one is
        // returned as is, still bound to the id it was created with.
        val bookQuoteViewModel: BookQuoteViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory always returns the component's view
                // model, whatever class is requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.bookQuoteViewModelFactory.create(
                        bookQuestion.id
                    ) as T
                }
            }
        )

        val uiState by bookQuoteViewModel.uiState.collectAsState()

        val title by bookQuoteViewModel.title.collectAsState()
        BookQuoteWindow(title, uiState, bookQuoteViewModel, bookQuestion.question)
    }

}
