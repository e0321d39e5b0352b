/*
 * Supplies the author-card feature with three interface implementations, each built as an
 * anonymous object over app-level dependencies: data access through repositories and Octopus,
 * navigation through ComposeClew, and analytics through the shared event classes. Each provider
 * captures only its own arguments, and the returned object forwards every call to them. No state
 * is shared between the three objects, and they can be created in any order.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi
import ru.telvolin.books.author.di.api.InputAuthorCardApi
import ru.telvolin.books.author.di.api.OutputAuthorCardApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.repository.CardsRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SearchRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.request.search.SearchGenreInputModel
import ru.telvolin.books.entity.pojo.request.search.SearchPublisherInputModel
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
import ru.telvolin.books.multicard.ui.searchContent.SearchContentScreen
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.publisher.PublishersCardScreen
import ru.telvolin.books.response.Response
import ru.telvolin.books.series.ui.SeriesCardScreen

/**
 * The class has no fields, and each provide method builds a new anonymous object on every call, so
 * a caller that needs one instance must keep the one it gets back.
 */
@StabilityInferred(parameters = 1)
class AuthorCardModule {

    /**
     * Data side of the author card: every method hands the call straight to a repository or use
     * case and returns its Response unchanged, with no caching or mapping here.
     */
    fun provideInputAuthorCardApi(
        cardsRepository: CardsRepository,
        searchRepository: SearchRepository,
        octopus: Octopus,
        notificationRepository: NotificationRepository,
        waterBaseRemoteConfigApi: WaterBaseRemoteConfigApi,
    ): InputAuthorCardApi {
        return object : InputAuthorCardApi {
            override suspend fun getPerson(id: Int): Response<ServerData<PersonCard>> =
                cardsRepository.getPersonCard(
                    id,
                    30,
                )

            override suspend fun searchBooks(searchParams: SearchBookInputModel): Response<ServerData<BookSearchResult>> =
                searchRepository.bookSearch(searchParams)

            /**
             * The search input models take a list of ids, so the single author id is wrapped in a
             * one-element list. searchPublishers and searchSeries follow the same pattern: for
             * example, id 42 and page 1 become ids [42] and page 1.
             */
            override suspend fun searchGenres(
                personIds: Int,
                page: Int,
            ): Response<ServerData<SearchOutputModel<BaseGenreModel>>> =
                searchRepository.getGenresSearchResult(SearchGenreInputModel(listOf(personIds), page = page))

            override suspend fun searchPublishers(
                personIds: Int,
                page: Int,
            ): Response<ServerData<SearchOutputModel<BasePublisherModel>>> =
                searchRepository.getPublisherSearchResult(SearchPublisherInputModel(listOf(personIds), page = page))

            override suspend fun searchSeries(
                personIds: Int,
                page: Int,
            ): Response<ServerData<SearchOutputModel<SearchSequenceModel>>> =
                searchRepository.getSequencesSearchResult(SearchSequenceInputModel(listOf(personIds), page = page))

            /**
             * Backing out of login resets the cached content of the shared wishTempUseCase and
             * returns whatever that call returns; no author-card state is touched.
             */
            override fun cancelLogin() = octopus.wishTempUseCase.resetCacheContent()

            override suspend fun sendNotification(notification: Notification) {
                notificationRepository.emitNotification(notification)
            }
        }
    }

    /**
     * Navigation side: each method turns an author-card request into a ComposeClew screen command,
     * and only the share route also reads from settings.
     */
    fun provideOutputAuthorCardApi(
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
    ): OutputAuthorCardApi {
        return object : OutputAuthorCardApi {
            /**
             * The share link is read from settings on each call, so a changed UrlToShareAuthor
             * value is picked up without rebuilding this object. The roles string is passed
             * through as given.
             */
            override suspend fun navigateToShareAuthor(basePerson: BasePersonModel, roles: String) {
                clew.launch(
                    Screens.ShareAuthor(
                        basePerson,
                        settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareAuthor),
                        roles,
                    )
                )
            }

            override fun navigateToLogin() {
                // Login opens through externalOpen, unlike the card destinations below, which all
                // use forward.
                clew.externalOpen(Login())
            }

            override fun goToContentCard(content: Content) {
                clew.forward(Screens.contentCard(content))
            }

            override fun goToPublisher(id: Int, title: String) {
                clew.forward(PublishersCardScreen(id, title))
            }

            /**
             * A genre tap opens a generic content search filtered to that one genre id, starting
             * at page 0, with the genre title as the screen title.
             */
            override fun goToContentByGenre(id: Int, title: String) {
                clew.forward(
                    SearchContentScreen(
                        SearchBookInputModel(genreIds = listOf(id), page = 0),
                        title
                    )
                )
            }

            override fun goToSeries(id: Int, title: String) {
                clew.forward(SeriesCardScreen(id, title))
            }

            /**
             * Order matters here: switch to the favorites tab stack, unwind it to its root, then
             * push the offline list. This way the list sits directly above that root rather than
             * on top of whatever was open in the tab.
             */
            override fun goToOfflineList() {
                clew.selectStack(MainTab.FAVORITES)
                clew.backToLocalRoot()
                clew.forward(OfflineFavorite())
            }
        }
    }

    /**
     * Analytics side: turns author-card UI events into calls on the shared login and content
     * events, and keeps the context only to resolve text models.
     */
    fun provideAnalyticsAuthorCardApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
        context: Context,
    ): AnalyticsAuthorCardApi {
        return object : AnalyticsAuthorCardApi {
            override fun onLoginButtonClick(isFromPopUp: Boolean, isAddToFavorites: Boolean) {
                // isAddToFavorites chooses the tap place, with true reporting ADD_TO_FAVORITE and
                // false reporting WISH; isFromPopUp is passed on unchanged.
                loginAnalyticEvents.onLoginButtonClick(
                    isFromPopUp,
                    if (isAddToFavorites) LoginTapPlace.ADD_TO_FAVORITE else LoginTapPlace.WISH
                )
            }

            override fun onOpenContent(
                collectionTitle: TextModel?,
                isAvailableForUser: Boolean,
                isFilter: Boolean?,
                content: MediaContent
            ) {
                // A null collectionTitle gives a null feedCollectionTitle; otherwise the TextModel
                // is resolved to a string with the captured context. isFilter may be null and is
                // passed on as it is.
                contentAnalyticEvents.onContentTap(
                    AnalyticData(
                        feedCollectionTitle = collectionTitle?.asString(context),
                        isAvailableForUser = isAvailableForUser,
                    ),
                    isFilter,
                    content,
                )
            }

            override fun onSuccessFilterContentClick() {
                contentAnalyticEvents.onSuccessFilterClick()
            }
        }
    }
}
