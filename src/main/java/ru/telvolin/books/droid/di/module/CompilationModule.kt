/*
 * Supplies the compilation feature with three API objects: input (collection data and
 * notifications), output (navigation and login-cancel handling) and analytics (login and content
 * events). Each provider returns an anonymous object that captures the dependencies passed in and
 * simply forwards calls to them. Navigation goes through ComposeClew actions, and data comes back
 * as the repository's Response unchanged. The class has no fields, so separate calls produce
 * independent objects.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi
import ru.telvolin.books.compilation.di.api.InputCompilationApi
import ru.telvolin.books.compilation.di.api.OutputCompilationApi
import ru.telvolin.books.compilation.ui.CompilationCollectionList
import ru.telvolin.books.compilation.ui.CompilationUiEventContent
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.repository.CollectionRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.feed.PileListModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.response.Response

/**
 * Each provider is public and returns an anonymous object, so its inferred return type is the
 * implemented interface and callers see only that interface's members.
 */
class CompilationModule {

    fun provideInputCompilationApi(
        collectionRepository: CollectionRepository,
        notificationRepository: NotificationRepository
    ) = object : InputCompilationApi {
        // Forwards screenId and page to the repository and returns its Response as is, with no
        // retry or mapping.
        override suspend fun getAllCollections(
            screenId: Int,
            page: Int
        ): Response<ServerData<PileListModel>> {
            return collectionRepository.getCollections(screenId, page = page)
        }

        // Fetches one collection's pile by id and page, and hands back the repository's Response
        // directly.
        override suspend fun getCollectionPile(
            collectionId: Int,
            page: Int
        ): Response<ServerData<PileModel>> {
            return collectionRepository.getCollection(collectionId, page = page)
        }

        // Hands the notification to NotificationRepository to emit; nothing else happens here.
        override suspend fun sendNotification(notification: Notification) {
            notificationRepository.emitNotification(notification)
        }
    }

    fun provideOutputCompilationApi(
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
        octopus: Octopus
    ) = object : OutputCompilationApi {
        // Pushes a CompilationCollectionList screen built from the id, title and content type onto
        // the clew stack.
        override fun navigateToCompilationCollection(id: Int, title: String, contentType: ContentType) {
            clew.forward(
                CompilationCollectionList(id, title, contentType)
            )
        }

        // Reads the share URL from settingsDataProvider first, then launches the ShareCollection
        // screen with that URL together with the collection id and title.
        override suspend fun navigateToCompilationShare(id: Int, title: String) {
            clew.launch(
                Screens.ShareCollection(
                    id,
                    title,
                    settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareCollection)
                )
            )
        }

        // Login opens through externalOpen, unlike the collection screens, which use forward.
        override fun navigateToLogin() {
            clew.externalOpen(Login())
        }

        // Delegates to clew's back action.
        override fun navigateBack() {
            clew.back()
        }

        // Pushes the content card built by Screens.contentCard onto the clew stack.
        override fun goToContentCard(content: Content) {
            clew.forward(Screens.contentCard(content))
        }

        // Selects the FAVORITES tab stack first, then calls backToLocalRoot and forward on the
        // same clew, so OfflineFavorite is pushed last.
        override fun goToOfflineList() {
            clew.selectStack(MainTab.FAVORITES)
            clew.backToLocalRoot()
            clew.forward(OfflineFavorite())
        }

        // Cancelling login only resets the cached content of octopus.wishTempUseCase.
        override fun onCancelLogin() {
            octopus.wishTempUseCase.resetCacheContent()
        }
    }

    /**
     * Routes compilation UI events to the login and content analytics event sources.
     */
    fun provideAnalyticsCompilationEvents(
        loginAnalyticEvents: LoginAnalyticEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
    ) = object : AnalyticsCompilationApi {
        // Converts the UI event content into a LoginTapPlace before reporting the login tap.
        override fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: CompilationUiEventContent) {
            loginAnalyticEvents.onLoginButtonClick(isFromPopUp, eventContent.toAnalyticEvent())
        }

        override fun onOpenContent(
            content: MediaContent,
            isAvailableForUser: Boolean
        ) {
            // Sends null as the first AnalyticData field, with only the availability flag set.
            contentAnalyticEvents.onContentTap(
                AnalyticData(null, isAvailableForUser),
                content = content
            )
        }
    }

    /**
     * A member extension, so it can be called only where a CompilationModule receiver is in scope.
     * WHISH maps to WISH and FAVORITE maps to ADD_TO_FAVORITE.
     */
    internal fun CompilationUiEventContent.toAnalyticEvent() = when (this) {
        CompilationUiEventContent.WHISH -> LoginTapPlace.WISH
        CompilationUiEventContent.FAVORITE -> LoginTapPlace.ADD_TO_FAVORITE
    }
}
