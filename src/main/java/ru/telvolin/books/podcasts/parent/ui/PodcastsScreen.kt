package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.curtain.DisableCurtainOnScreen
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel

/**
 * The screen key embeds contentId, so each podcast gets its own key, e.g. "Podcast-42".
 */
internal class PodcastsScreen(
    private val contentId: Int
) : ThemeComposeScreen("Podcast-$contentId"), EventualScreen {

    /**
     * For contentId 42 the event path is "/podcast/42".
     */
    private val eventScreen = EventScreen(path = "/podcast/$contentId")
    override val eventScreenName: String
        get() = eventScreen.eventScreenName

    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()
        val owner = LocalViewModelStoreOwner.current
        checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // Kept in the owner's ViewModelStore so the component outlives recomposition; the owner's
        // default creation extras are passed when it offers them.
        val componentViewModel: PodcastsComponentViewModel = viewModel(
            viewModelStoreOwner = owner,
            extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )
        val component = componentViewModel.getComponent(contentId)
        val podcastsOwner = LocalViewModelStoreOwner.current
        checkNotNull(podcastsOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // The view model is built by the Dagger component's assisted factory for this content id
        val podcastsViewModel: PodcastsViewModel = viewModel(
            viewModelStoreOwner = podcastsOwner,
            factory = object : ViewModelProvider.Factory {
                // modelClass is ignored: this factory always builds a PodcastsViewModel for
                // contentId, and it runs only when the store holds none yet.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.podcastsViewModelFactory.create(contentId) as T
            }
        )
        StartScreen(podcastsViewModel)
    }
}
