/*
 * Turns the podcast curtain's user actions into app behaviour by building one handler object and
 * emitting it through the curtain event provider when create() runs. Wish toggles go to the wish
 * service, and content, person and publisher clicks go straight to the output API. The other
 * clicks first read the current value of the observed podcast state inside the podcasts coroutine
 * scope and then forward a screen through clew. When that state has no success data, those clicks
 * do nothing.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsEntity
import ru.telvolin.books.podcasts.commonui.allItems.AllItemsScreen
import ru.telvolin.books.podcasts.commonui.mappers.IconType
import ru.telvolin.books.podcasts.commonui.searchContent.SearchContentScreen
import ru.telvolin.books.podcasts.commonui.similar.SimilarContentScreen
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider
import ru.telvolin.books.podcasts.parent.sheet.CurtainPodcastApi
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope
import ru.telvolin.books.ui.compose.utils.UiText

internal class PodcastCurtainCommandsController(
    private val outputPodcastsApi: OutputPodcastsApi,
    private val curtainCommandsEventProvider: CurtainCommandsEventProvider,
    private val bookWishService: BookWishService,
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val podcastsObserveProvider: PodcastsObserveProvider,
    private val clew: ComposeClew,
) : MainPodcastsController {
    /**
     * Each call emits a new anonymous CurtainPodcastApi, so the curtain reaches this class only
     * through the object emitted here; nothing is stored in fields.
     */
    override suspend fun create() {
        curtainCommandsEventProvider.emit(object : CurtainPodcastApi {
            override fun onSimilarContentWishClick(feedCollectionTitle: TextModel, content: Content, isWish: Boolean) {
                // The feed collection title is passed along with the content and the new wish flag
                // to the changeState extension.
                bookWishService.changeState(content, isWish, feedCollectionTitle)
            }


            override fun onSimilarContentAllClick(collectionTitle: UiText, title: UiText) {
                podcastsCoroutineScope.launch {
                    // first() suspends until the state flow yields a value and then stops
                    // collecting, so navigation uses one snapshot. If dataIfSuccess is null, the
                    // click is dropped silently.
                    podcastsObserveProvider.state.first().dataIfSuccess?.let { data ->
                        clew.forward(
                            SimilarContentScreen(
                                contentId = data.id,
                                title = title,
                                collectionTitle = collectionTitle,
                            )
                        )
                    }
                }
            }

            override fun onSimilarContentItemClick(collectionTitle: TextModel, content: Content) {
                // Navigation goes straight through the output API without reading the observed
                // state.
                outputPodcastsApi.goToContent(content)
            }

            override fun onOneItemClick(iconType: IconType, id: Int, title: String) {
                // AUTHOR and HOST both open a person screen with the same id and title, and
                // PUBLISHER opens the publisher screen. Any other icon type is ignored.
                when (iconType) {
                    IconType.AUTHOR -> outputPodcastsApi.openPerson(id, title)
                    IconType.HOST -> outputPodcastsApi.openPerson(id, title)
                    IconType.PUBLISHER -> outputPodcastsApi.openPublisher(id, title)
                    else -> Unit
                }

            }

            override fun onManyItemClick(iconType: IconType) {
                podcastsCoroutineScope.launch {
                    // The outer coroutine only checks that success data exists and supplies
                    // contentId. The inner launch reads the state again for each list, so the list
                    // and contentId come from separate reads of the flow.
                    podcastsObserveProvider.state.first().dataIfSuccess?.let { screenData ->
                        podcastsCoroutineScope.launch {
                            // Each branch wraps the matching list in its own AllItemsEntity
                            // subtype. For example, HOST with three hosts in the state gives
                            // AllItemsEntity.Host holding those three.
                            val screenOpen: Screen = when (iconType) {
                                IconType.HOST -> AllItemsScreen(
                                    data = AllItemsEntity.Host(podcastsObserveProvider.state.first().dataIfSuccess?.hosts
                                        ?: listOf()), //пустой список в случае если просто не дошел блок
                                    contentId = screenData.id
                                )

                                IconType.AUTHOR -> AllItemsScreen(
                                    data = AllItemsEntity.Author(podcastsObserveProvider.state.first().dataIfSuccess?.authors
                                        ?: listOf()), //пустой список в случае если просто не дошел блок
                                    contentId = screenData.id
                                )

                                IconType.PUBLISHER -> AllItemsScreen(
                                    data = AllItemsEntity.Publisher(podcastsObserveProvider.state.first().dataIfSuccess?.publishers
                                        ?: listOf()), //пустой список в случае если просто не дошел блок
                                    contentId = screenData.id
                                )

                                else -> return@launch
                            }
                            // Runs only after one of the three branches has produced a screen.
                            clew.forward(screenOpen)
                        }
                    }
                }
            }


            override fun onGenresClick(genre: BaseGenreModel) {
                podcastsCoroutineScope.launch {
                    // Reads one snapshot of the state; null success data means no search screen
                    // opens.
                    val podcasts = podcastsObserveProvider.state.first().dataIfSuccess

                    podcasts?.let { podcastData ->
                        val model = SearchBookInputModel(
                            genreIds = listOf(genre.id),
                            page = 0,
                        )
                        // The whole podcast data goes in as mediaContent, and the genre name
                        // becomes the screen title.
                        clew.forward(
                            SearchContentScreen(
                                mediaContent = podcastData,
                                searchParam = model,
                                title = genre.name,
                            )
                        )
                    }
                }

            }
        })
    }
}
