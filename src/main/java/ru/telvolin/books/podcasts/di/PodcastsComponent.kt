/*
 * Dagger graph for the podcasts screens: it takes all outside services from one
 * PodcastsDependencies instance and exposes factories for six view models, so each view model is
 * built with those services and the bound content id. The graph can only be created through the
 * nested Factory, which needs both at once.
 */
package ru.telvolin.books.podcasts.di

import dagger.BindsInstance
import dagger.Component
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsViewModel
import ru.telvolin.books.podcasts.commonui.episodes.EpisodesListContentViewModel
import ru.telvolin.books.podcasts.commonui.searchContent.SearchContentViewModel
import ru.telvolin.books.podcasts.commonui.similar.SimilarContentViewModel
import ru.telvolin.books.podcasts.di.api.PodcastsDependencies
import ru.telvolin.books.podcasts.episode.EpisodeViewModel
import ru.telvolin.books.podcasts.parent.ui.PodcastsViewModel

@Component(dependencies = [PodcastsDependencies::class])
internal interface PodcastsComponent {

    val podcastsViewModelFactory: PodcastsViewModel.Factory

    val episodeViewModelFactory: EpisodeViewModel.Factory

    val similarContentViewModelFactory: SimilarContentViewModel.Factory

    val episodeListContentViewModelFactory: EpisodesListContentViewModel.Factory

    val searchContentViewModelFactory: SearchContentViewModel.Factory
    val allItemsViewModelFactory: AllItemsViewModel.Factory

    @Component.Factory
    interface Factory {
        /**
         * contentId is bound as an unqualified Int, so any Int injected inside this graph resolves
         * to this value.
         */
        fun create(
            @BindsInstance contentId: Int,
            dependencies: PodcastsDependencies,
        ): PodcastsComponent
    }
}
