/*
 * Builds the three adapter objects that the publisher card feature depends on, each as an
 * anonymous implementation of one of its API interfaces. The input API sends data requests to the
 * cards, search and notification repositories. The output API turns navigation requests into calls
 * on the shared ComposeClew. The analytics API passes user events to the login and content event
 * trackers. The providers keep no state beyond the dependencies each object captures, so they can
 * be called in any order.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.repository.CardsRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SearchRepository
import ru.telvolin.books.droid.utils.PublisherShare
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.cards.PublisherCard
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.request.search.SearchSequenceInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi
import ru.telvolin.books.response.Response
import ru.telvolin.books.series.ui.SeriesCardScreen

/**
 * Each provider method takes its dependencies as parameters and returns one of the feature's
 * interfaces; the class itself has no fields.
 */
class PublishersCardModule {

    fun provideInputPublishersCardApi(
        cardsRepository: CardsRepository,
        searchRepository: SearchRepository,
        notificationRepository: NotificationRepository,
    ): InputPublishersCardApi {
        // The returned object captures the three repositories and keeps using those instances for
        // as long as it lives.
        return object : InputPublishersCardApi {
            override suspend fun getPublishersCard(id: Int): Response<ServerData<PublisherCard>> {
                // The second argument is fixed at 30 on every call, and only the publisher id
                // varies.
                return cardsRepository.getPublishersCard(id, 30)
            }

            override suspend fun searchBooks(searchParams: SearchBookInputModel): Response<ServerData<BookSearchResult>> {
                return searchRepository.bookSearch(searchParams)
            }

            override suspend fun searchSeries(
                publisherId: Int,
                page: Int,
            ): Response<ServerData<SearchOutputModel<SearchSequenceModel>>> {
                // The series search is narrowed to this one publisher by wrapping its id in a
                // one-element list. The page number is passed through unchanged, so the caller
                // drives the paging.
                return searchRepository.getSequencesSearchResult(
                    SearchSequenceInputModel(publisherIds = listOf(publisherId), page = page)
                )
            }

            override suspend fun sendNotification(notification: Notification) {
                notificationRepository.emitNotification(notification)
            }
        }
    }

    fun provideOutputPublishersCardApi(
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
    ): OutputPublishersCardApi {
        return object : OutputPublishersCardApi {
            override fun goToSeries(id: Int, title: String) {
                clew.forward(SeriesCardScreen(id, title))
            }

            /**
             * The order matters: the Favorites tab is selected first, then its stack is cut back
             * to its root, and only then is the offline list pushed. This way the offline list
             * sits directly above that tab's root rather than above whatever screens were open
             * there before.
             */
            override fun goToOfflineList() {
                clew.selectStack(MainTab.FAVORITES)
                clew.backToLocalRoot()
                clew.forward(OfflineFavorite())
            }

            override fun navigateToLogin() {
                // Login is opened with externalOpen, unlike the other screens here, which are
                // opened with forward.
                clew.externalOpen(Login())
            }

            override suspend fun navigateToSharePublishers(id: Int, title: String) {
                // The share link is read from settings again on each call, before the share screen
                // is launched with the publisher's id, title and that URL.
                clew.launch(
                    Screens.SharePublisher(
                        publisher = PublisherShare(id, title),
                        url = settingsDataProvider.getLinkUrl(SettingsLink.UrlToSharePublisher)
                    )
                )
            }

            override fun goToContentCard(content: Content) {
                clew.forward(Screens.contentCard(content))
            }
        }
    }

    fun provideAnalyticsPublishersApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
        context: Context
    ): AnalyticPublishersCardApi {
        return object : AnalyticPublishersCardApi {

            override fun onLoginButtonClick(isFromPopUp: Boolean) {
                // The tap place is always reported as WISH; only the pop-up flag changes between
                // calls.
                loginAnalyticEvents.onLoginButtonClick(isFromPopUp, LoginTapPlace.WISH)
            }

            override fun onOpenContent(
                collectionTitle: TextModel?,
                isAvailableForUser: Boolean,
                isFilter: Boolean?,
                content: MediaContent
            ) {
                // A null collection title stays null in AnalyticData. Otherwise the title is
                // resolved to text with the injected context, so a titled collection sends its
                // display string.
                contentAnalyticEvents.onContentTap(
                    analyticData = AnalyticData(collectionTitle?.asString(context), isAvailableForUser),
                    isFilter = isFilter,
                    content = content
                )
            }

            override fun onSuccessFilterContentClick() {
                // No data from this screen is attached to this event.
                contentAnalyticEvents.onSuccessFilterClick()
            }
        }
    }

}
