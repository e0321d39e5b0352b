package ru.telvolin.books.article.articles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.article.di.ArticlesComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen

/**
 * Экран со списком всех медиа
 */
class AllArticlesScreen : ThemeComposeScreen("AllArticles"), EventualScreen by EventScreen("/media") {

    @Composable
    override fun ThemeContent() {
        // The component comes from a ViewModel, so it is kept across recomposition and
        // configuration changes.
        val component = viewModel<ArticlesComponentViewModel>().component
        // Builds the view model through the Dagger-provided factory
        val allArticlesViewModel = viewModel<AllArticlesViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The factory returns AllArticlesViewModel whatever modelClass is asked for, so it
                // is only valid for that type.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.allArticlesViewModelFactory.create() as T
            }
        )
        // collectAsState recomposes the list whenever pagingServiceFlow emits.
        AllArticlesListWindow(state = allArticlesViewModel.pagingServiceFlow.collectAsState().value, viewModel = allArticlesViewModel)
    }
}
