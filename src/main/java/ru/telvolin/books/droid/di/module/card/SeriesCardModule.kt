/*
 * Builds the three adapters the series card feature works through: one for loading series pages
 * and posting notifications, one for navigation, and one for analytics. Each provider returns an
 * anonymous object that forwards calls to the collaborators passed in. The module keeps no state
 * of its own, so every call reaches the injected repositories, the navigation clew or the event
 * trackers directly.
 */
package ru.telvolin.books.droid.di.module.card

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.response.Response
import ru.telvolin.books.series.di.api.AnalyticSeriesApi
import ru.telvolin.books.series.di.api.InputSeriesApi
import ru.telvolin.books.series.di.api.OutputSeriesApi

/**
 * Module for Series Card screen
 */
class SeriesCardModule {
    /**
     * Splits the input side between two repositories: series pages come from the multi-card
     * repository and notifications go to the notification repository.
     */
    fun provideInputApi(
        multiCardsRepository: MultiCardRepository,
        octopus: Octopus,
        notificationRepository: NotificationRepository,
    ): InputSeriesApi {
        return object : InputSeriesApi {
            override suspend fun getSeries(
                id: Int,
                count: Int,
                page: Int,
                isFilter: Boolean
            ): Response<ServerData<SearchOutputModel<SequenceContentModel>>> {
                // Paging arguments and the filter flag are passed on unchanged, and the
                // repository's response is returned as is.
                return multiCardsRepository.getSeriesPaginated(id, count, page, isFilter)
            }

            override suspend fun sendNotification(notification: Notification) {
                notificationRepository.emitNotification(notification)
            }
        }
    }

    /**
     * Maps each navigation request of the series screen onto actions of the shared clew.
     */
    fun provideOutputApi(clew: ComposeClew): OutputSeriesApi = object : OutputSeriesApi {
        override fun goToContent(content: Content) {
            clew.forward(Screens.contentCard(content))
        }

        override fun navigateToLogin() {
            // Login opens through an external open rather than being pushed with forward.
            clew.externalOpen(Login())
        }

        // The order matters: the favorites tab is selected first, so the reset to the local root
        // and the forward that follow act on that tab's stack.
        override fun goToOfflineList() {
            clew.selectStack(MainTab.FAVORITES)
            clew.backToLocalRoot()
            clew.forward(OfflineFavorite())
        }
    }

    fun provideAnalyticSeriesApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
    ): AnalyticSeriesApi = object : AnalyticSeriesApi {
        override fun onLoginButtonClick(isFromPopUp: Boolean) {
            // The tap place is always WISH, whatever the popup flag is.
            loginAnalyticEvents.onLoginButtonClick(isFromPopUp, LoginTapPlace.WISH)
        }

        override fun onOpenContent(
            isFilter: Boolean?,
            content: MediaContent,
            isAvailableForUser: Boolean
        ) {
            // The first field of AnalyticData is always null here, and the nullable filter flag is
            // passed through unchanged.
            contentAnalyticEvents.onContentTap(
                AnalyticData(
                    null,
                    isAvailableForUser,
                ),
                isFilter,
                content
            )
        }

        override fun onSuccessFilterContentClick() {
            contentAnalyticEvents.onSuccessFilterClick()
        }
    }
}
