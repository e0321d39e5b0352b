/*
 * Hosts the article card as a themed Compose screen. It builds an ArticleCardViewModel for
 * articleId through the DI component held in ArticlesComponentViewModel, collects its two state
 * flows, forwards resume and pause to it and renders ArticleScreenWidget. Event-screen behaviour
 * is delegated to ArticleEventScreen for the same id.
 */
package ru.telvolin.books.article

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.article.di.ArticlesComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ArticleEventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.core.utils.MixLifecycleEventObserver

class ArticleCardScreen(private val articleId: Int) :
    ThemeComposeScreen("ArticleCardScreen"),
    EventualScreen by ArticleEventScreen(articleId) {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<ArticlesComponentViewModel>().component

        // The factory runs only when the store has no ArticleCardViewModel yet. Otherwise the
        // existing instance, built with the articleId it was first created for, is returned. The
        // unchecked cast holds because this call asks only for that class.
        val vm: ArticleCardViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return component.articleCardViewModelFactory.create(articleId) as T
                }
            }
        )

        // Reading these delegated values recomposes the screen each time the view model emits a
        // new value.
        val state by vm.uiState.collectAsState()
        val title by vm.titleState.collectAsState()

        MixLifecycleEventObserver { event ->
            when (event) {
                MixLifecycleEvent.ON_RESUME -> vm.onResume()
                MixLifecycleEvent.ON_PAUSE -> vm.onPause()
                else -> {}
            }
        }

        // The same view model fills both the UI-event and the analytics-event parameters.
        ArticleScreenWidget(title, state, vm, vm)
    }
}
