package ru.telvolin.books.favorites.screens.list.quotes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.sort.SortQuotesBookBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

/**
 * Event reporting is delegated to SubsectionEvent with the subsection path passed here.
 */
class QuoteBooksFavorite : ThemeComposeScreen("QuoteBooksFavorite"), ChainEventualScreen by SubsectionEvent("/citaty") {

    @Composable
    override fun ThemeContent() {
        // The component is taken from a ViewModel, so one instance is kept per owner across
        // recompositions.
        val featureComponent: FavoriteComponent = viewModel<FavoriteComponentViewModel>().component
        // The view model is built by the feature's Dagger component
        val viewModel = viewModel<QuoteBooksViewModel>(factory = object : ViewModelProvider.Factory {
            // modelClass is ignored: this factory is only asked for QuoteBooksViewModel, so the
            // unchecked cast holds.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return featureComponent.quoteBooksViewModelFactory.create() as T
            }
        })
        val sortDialogState = viewModel.sortDialogState.collectAsState()

        QuoteBooksScreen(viewModel = viewModel)

        // Always composed; what it shows depends only on the state passed in.
        SortQuotesBookBottomSheet(
            sortDialogState = sortDialogState.value,
            onCloseSortDialog = viewModel::closeSortDialog
        )

        val quoteDialogState = viewModel.quoteBookDialogState.collectAsState().value
        // The dialog exists only while the state is Show; switching to Hide removes it on
        // recomposition.
        if (quoteDialogState is QuoteBookDialogState.Show) {
            QuoteBookDialog(
                bookTitle = quoteDialogState.book.title,
                onOpenClicked = viewModel::onOpenContentClick,
                onDeleteClicked = viewModel::onDeleteQuotesClick,
                onDismiss = viewModel::onHideQuoteDialog
            )
        }
    }
}
