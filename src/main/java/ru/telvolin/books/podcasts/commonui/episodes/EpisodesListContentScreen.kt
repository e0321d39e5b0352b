package ru.telvolin.books.podcasts.commonui.episodes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * The name passed to ThemeComposeScreen embeds excludedEpisodeId, so different excluded episodes
 * give different screen names.
 */
class EpisodesListContentScreen(
    private val podcastId: Int,
    private val excludedEpisodeId: Int,
    private val title: String,
) : ThemeComposeScreen("EpisodeListContentScreen -$excludedEpisodeId") {

    @Composable
    override fun ThemeContent() {
        // The podcasts component is looked up by excludedEpisodeId, not by podcastId.
        val component = viewModel<PodcastsComponentViewModel>()
            .getComponent(excludedEpisodeId)
        val viewModel =
            viewModel<EpisodesListContentViewModel>(
                factory = object : ViewModelProvider.Factory {
                    // This factory ignores modelClass and always builds an
                    // EpisodesListContentViewModel. The cast is unchecked, so asking it for any
                    // other type fails only where the result is used.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.episodeListContentViewModelFactory.create(
                            podcastId,
                            excludedEpisodeId
                        ) as T
                }
            )
        val loginDialogState by viewModel.loginDialogState.collectAsState()
        // This composition's lifecycle events are forwarded to the view model.
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)

        LoginDialog(loginDialogState)
        StartScreen(title, viewModel) { url, absorbGlideController ->
            bookCoverPainter(url, absorber = absorbGlideController)
        }
    }
}
