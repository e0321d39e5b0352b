package ru.telvolin.books.favorites.screens.list.quotes

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

/**
 * The screen key includes content.id, so each book gets its own screen entry.
 */
internal class QuotesFavorite(
    private val content: MediaContentWithAuthors,
) : ThemeComposeScreen("QuotesFavorite-${content.id}"),
    ChainEventualScreen by SubsectionEvent("/spisok_citat") {

    @Composable
    override fun ThemeContent() {
        // checkNotNull throws at composition if no ViewModelStoreOwner is provided.
        val component = viewModel<FavoriteComponentViewModel>(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        ).component

        // The view model is built by the Dagger factory for this screen's content
        val vm = viewModel<QuotesForBookViewModel>(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory ignores modelClass and always builds a
                // QuotesForBookViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // This runs only when the owner holds no QuotesForBookViewModel yet. Otherwise
                    // the cached instance is returned and this content is not used.
                    return component.quotesForBookViewModelFactory
                        .create(content) as T
                }
            },
        )

        QuotesScreen(
            content.title,
            vm,
        )
    }
}
