/*
 * Drives the podcast screen's and the episode screen's view models against the ContentServer held
 * by StandIn. Each view model comes from a fresh DaggerPodcastsComponent over the test
 * application's dependencies. Each test pumps the main looper with awaitMain until a state flow
 * reaches the expected state, then reads that state's values and callbacks. Callbacks taken from
 * one state (load more, sort, item click) feed back into the same view model, so each await
 * follows the step that triggers it. The failing-load test sets a server failure path and clears
 * it in finally because the server is shared.
 */
package ru.telvolin.books.podcasts

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.podcasts.di.DaggerPodcastsComponent
import ru.telvolin.books.podcasts.di.PodcastsComponent
import ru.telvolin.books.podcasts.di.getDependencies
import ru.telvolin.books.podcasts.episode.entity.EpisodeCardItem
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeCardUiState
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsBottomSheetState
import ru.telvolin.books.podcasts.parent.ppc.providers.LoadMoreButtonState
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEpisodeListState
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = PodcastsTestApp::class)
class PodcastsTest {

    private fun component(id: Int): PodcastsComponent = DaggerPodcastsComponent.factory()
        .create(id, ApplicationProvider.getApplicationContext<PodcastsTestApp>().getDependencies())

    /**
     * Any state other than Loaded maps to an empty list, so awaits can poll sizes and first titles
     * while the list is still loading without a cast failing.
     */
    private fun PodcastsEpisodeListState.titles() =
        (this as? PodcastsEpisodeListState.Loaded)?.episodes.orEmpty().map { it.episodeTitle.toString() }

    @Test
    fun podcastCardPagesItsEpisodesAndReloadsThemOnSortChange() {
        val model = component(PODCAST).podcastsViewModelFactory.create(PODCAST)

        awaitMain("podcast card") { model.cardStateFlow.value is PodcastsCardUiState.Data }
        val card = (model.cardStateFlow.value as PodcastsCardUiState.Data).content
        assertEquals("Reading Aloud", card.title)
        // The card's count of 13 matches the 10 + 3 titles the two pages deliver below.
        assertEquals(13, card.episodeCount)
        assertTrue(card.isAvailable)

        awaitMain("first page") { model.episodesStateFlow.value is PodcastsEpisodeListState.Loaded }
        val first = model.episodesStateFlow.value as PodcastsEpisodeListState.Loaded
        // The first page holds 10 of the 13 episodes, so the load-more button is still shown.
        assertEquals(10, first.episodes.size)
        assertEquals(LoadMoreButtonState.VISIBLE, first.loadMoreButtonState)
        assertTrue(first.titles().first(), first.titles().first().contains("Episode 1:"))

        first.onLoadMoreClick()
        // The second page adds the remaining 3; once all 13 are loaded the button is gone.
        awaitMain("second page") { model.episodesStateFlow.value.titles().size == 13 }
        val all = model.episodesStateFlow.value as PodcastsEpisodeListState.Loaded
        assertEquals(LoadMoreButtonState.GONE, all.loadMoreButtonState)
        assertTrue(all.titles().last(), all.titles().last().contains("Episode 13:"))
        // In the default old-first order the first episode is 1102; its click reaches
        // OutputPodcastsApi.goToContent, which appends "content:1102" to StandIn.opened, and
        // last() is read because that list is never cleared.
        all.episodes.first().onItemClick()
        assertEquals("content:1102", StandIn.opened.last())

        all.onSortClick()
        awaitMain("sort sheet") { model.bottomSheetState.value is PodcastsBottomSheetState.SortBottomSheet }
        val sheet = (model.bottomSheetState.value as PodcastsBottomSheetState.SortBottomSheet).data as BottomSheetState.Visible
        // The sort sheet opens with OLD selected, matching the oldest-first titles above.
        assertEquals(PodcastsSort.OLD, sheet.data.sortType)
        // Switching to NEW reloads from the first page, so episode 13 comes first and only 10
        // titles are shown again.
        sheet.data.onCloseAndSortChanged(PodcastsSort.NEW)
        awaitMain("newest first") { model.episodesStateFlow.value.titles().firstOrNull()?.contains("Episode 13:") == true }
        assertEquals(10, model.episodesStateFlow.value.titles().size)
    }

    @Test
    fun episodeScreenShowsTheEpisodeAndTheOtherEpisodesOfItsPodcast() {
        // The component and the view model are both keyed on EPISODE (1103).
        val model = component(EPISODE).episodeViewModelFactory.create(EPISODE)

        awaitMain("episode card") { model.cardStateFlow.value is PodcastEpisodeCardUiState.Data }
        val episode = (model.cardStateFlow.value as PodcastEpisodeCardUiState.Data).content
        assertEquals("Episode 2: Endings", episode.title)
        assertEquals("Reading Aloud", episode.parentTitle)
        assertEquals(2, episode.numberInParent)
        // single() fails unless exactly one similar-episodes item is present.
        val similar = episode.items.filterIsInstance<EpisodeCardItem.SimilarEpisodePodcast>().single().list
        val ids = (similar as HorizontalCarouselUIEntity.Data).horizontalListUI.map { it.id }
        // (1102..1114) holds 13 ids; removing 1103 leaves the 12 other episodes of the podcast.
        // Both sides are sorted ids, so the carousel's order is not checked.
        assertEquals((1102..1114).toList() - EPISODE, ids.sorted())
    }

    @Test
    fun podcastThatFailsToLoadShowsAnError() {
        // The server answers the podcast's path with status 500 until failPath is reset; finally
        // resets it so later tests on the shared StandIn.server get normal answers.
        StandIn.server.failPath = "/api/podcasts/$PODCAST" to 500
        try {
            val model = component(PODCAST).podcastsViewModelFactory.create(PODCAST)
            awaitMain("error card") { model.cardStateFlow.value is PodcastsCardUiState.Error }
        } finally {
            StandIn.server.failPath = null
        }
    }

    private companion object {
        const val PODCAST = 1101
        const val EPISODE = 1103
    }
}
