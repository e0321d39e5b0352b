/*
 * Builds one anonymous CurtainPodcastApi and publishes it through the curtain command event
 * provider when create runs, so the episode curtain can send user taps back here. Wish toggles go
 * straight to the book wish service. Most navigation handlers launch in the podcasts coroutine
 * scope, take the first value of the episode state flow and stop unless that state holds loaded
 * data. Handlers that get through either forward a screen through clew or hand off to the output
 * podcasts API, and opening a similar item emits an analytics event first. Nothing is cached
 * between calls: each handler that needs the episode card reads it again at tap time.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsEntity
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsScreen
import ru.telvolin.books.podcasts.commonui.episodes.EpisodesListContentScreen
import ru.telvolin.books.podcasts.commonui.mappers.IconType
import ru.telvolin.books.podcasts.commonui.searchContent.SearchContentScreen
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEvent
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsEventProvider
import ru.telvolin.books.podcasts.parent.sheet.CurtainPodcastApi
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Передаёт в шторку обработчики команд эпизода подкаста: избранное, переходы к похожему контенту,
 * авторам, ведущим, издателям, подкасту и жанрам.
 * */
@StabilityInferred(parameters = 0)
internal class EpisodeCurtainCommandsController(
    private val outputPodcastsApi: OutputPodcastsApi,

    private val curtainCommandsEventProvider: CurtainCommandsEventProvider,

    private val bookWishService: BookWishService,

    private val podcastsCoroutineScope: PodcastsCoroutineScope,

    private val episodeObserveProvider: PodcastEpisodeObserveProvider,

    private val analyticsEventProvider: AnalyticsEventProvider,

    private val clew: ComposeClew,
) : MainPodcastsController {

    /**
     * create only emits the handler object; the episode data each handler uses is read later, when
     * the user taps, not when create is called.
     */
    override suspend fun create() {
        curtainCommandsEventProvider.emit(
            object : CurtainPodcastApi {
                override fun onSimilarContentWishClick(
                    feedCollectionTitle: TextModel,
                    content: Content,
                    isWish: Boolean,
                ) {
                    // Runs synchronously with no coroutine and passes the content, the requested
                    // wish flag and the collection title straight to changeState.
                    bookWishService.changeState(content, isWish, feedCollectionTitle)
                }

                override fun onSimilarContentAllClick(collectionTitle: UiText, title: UiText) {
                    podcastsCoroutineScope.launch {
                        // first() suspends until the state flow yields a value and then stops
                        // collecting, so later episode updates never fire this navigation again.
                        val state = episodeObserveProvider.state.first()
                        // If the episode state is not a loaded success, the tap is dropped
                        // silently and no screen opens.
                        val card = state.dataIfSuccess ?: return@launch

                        // Lists the parent podcast's episodes with the current episode left out.
                        // The header text comes from the parent's title and becomes an empty
                        // string when the card has no parent.
                        clew.forward(
                            EpisodesListContentScreen(
                                podcastId = card.parentId,
                                excludedEpisodeId = card.id,
                                title = card.parent?.title.orEmpty(),
                            ),
                        )
                    }
                }

                override fun onSimilarContentItemClick(collectionTitle: TextModel, content: Content) {
                    podcastsCoroutineScope.launch {
                        // The analytics event is emitted before goToContent inside the same
                        // coroutine, so navigation waits until emit returns.
                        analyticsEventProvider.emit(
                            AnalyticsEvent.OpenContent(
                                collectionTitle = collectionTitle,
                                content = content,
                            ),
                        )
                        outputPodcastsApi.goToContent(content)
                    }
                }

                override fun onOneItemClick(iconType: IconType, id: Int, title: String) {
                    // Icon types other than host, author, publisher and podcast fall to the else
                    // branch and do nothing.
                    when (iconType) {
                        // HOST falls through to the AUTHOR branch, so both open a person screen
                        // with the same id and title.
                        IconType.HOST,

                        IconType.AUTHOR -> {
                            outputPodcastsApi.openPerson(id, title)
                        }

                        IconType.PUBLISHER -> {
                            outputPodcastsApi.openPublisher(id, title)
                        }

                        // Unlike the other single-item branches, this one needs the loaded
                        // episode, so it runs in a coroutine.
                        IconType.PODCAST -> {
                            podcastsCoroutineScope.launch {
                                val state = episodeObserveProvider.state.first()
                                val card = state.dataIfSuccess ?: return@launch
                                // Navigation happens only when the loaded card has a parent, and
                                // it uses the parent's id. Without a parent nothing opens.
                                card.parent?.let { outputPodcastsApi.goToPodcast(it.id) }
                            }
                        }

                        else -> Unit
                    }
                }

                override fun onManyItemClick(iconType: IconType) {
                    podcastsCoroutineScope.launch {
                        val state = episodeObserveProvider.state.first()
                        // The outer coroutine only checks that the episode is loaded. It keeps the
                        // card for its id, which becomes contentId on every all-items screen
                        // opened below.
                        val card = state.dataIfSuccess ?: return@launch

                        // A second coroutine in the same scope chooses the list. Each branch reads
                        // the state again, and if that second read is not a success, orEmpty
                        // passes an empty list. Icon types other than author, host and publisher
                        // open nothing.
                        podcastsCoroutineScope.launch {
                            when (iconType) {
                                IconType.AUTHOR -> {
                                    val state = episodeObserveProvider.state.first()
                                    val episodeCard = state.dataIfSuccess

                                    // For example, an episode with two authors opens the all-items
                                    // screen with those two entries and the episode id as
                                    // contentId.
                                    clew.forward(
                                        AllItemsScreen(
                                            data = AllItemsEntity.Author(episodeCard?.authors.orEmpty()),
                                            contentId = card.id,
                                        ),
                                    )
                                }

                                IconType.HOST -> {
                                    val state = episodeObserveProvider.state.first()
                                    val episodeCard = state.dataIfSuccess
                                    clew.forward(
                                        AllItemsScreen(
                                            data = AllItemsEntity.Host(episodeCard?.hosts.orEmpty()),
                                            contentId = card.id,
                                        ),
                                    )
                                }

                                IconType.PUBLISHER -> {
                                    val state = episodeObserveProvider.state.first()
                                    val episodeCard = state.dataIfSuccess
                                    clew.forward(
                                        AllItemsScreen(
                                            data = AllItemsEntity.Publisher(episodeCard?.publishers.orEmpty()),
                                            contentId = card.id,
                                        ),
                                    )
                                }

                                else -> Unit
                            }
                        }
                    }
                }

                override fun onGenresClick(genre: BaseGenreModel) {
                    podcastsCoroutineScope.launch {
                        val state = episodeObserveProvider.state.first()
                        val card = state.dataIfSuccess ?: return@launch
                        // Opens a search screen for the loaded card. The request is filtered to
                        // this one genre id and starts at page 0, and the genre name is passed as
                        // the third argument.
                        clew.forward(
                            SearchContentScreen(
                                card,
                                SearchBookInputModel(genreIds = listOf(genre.id), page = 0),
                                genre.name,
                            ),
                        )
                    }
                }
            },
        )
    }
}
