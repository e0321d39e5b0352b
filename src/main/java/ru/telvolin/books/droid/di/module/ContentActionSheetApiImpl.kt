/*
 * Backs the content action sheet by routing done, read and wish actions to their services, and by
 * handling login and sharing. The read and wish services are held as Provider instances, so each
 * call resolves them through get() rather than keeping one instance. Login requests log an
 * analytics event before the login screen opens, and a cancelled login clears the temporary wish
 * cache. Sharing first fetches the share link on the IO dispatcher and only then launches the
 * share screen.
 */
package ru.telvolin.books.droid.di.module

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.readstatus.containsDone
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.bottomsheetapi.BottomSheetUiEventContent
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.settings.AppCommonSettings

internal class ContentActionSheetApiImpl(
    private val contentReadServiceProvider: Provider<ContentReadService>,
    private val bookWishServiceProvider: Provider<BookWishService>,
    private val appCommonSettings: AppCommonSettings,
    private val loginAnalyticEvents: LoginAnalyticEvents,
    private val clew: ComposeClew,
    private val octopus: Octopus,
    private val appScope: AppCoroutineScope,
    private val settingsDataProvider: SettingsDataProvider
) : ContentActionSheetApi {

    override suspend fun observeDoneAuthorization(): Flow<Unit> =
        contentReadServiceProvider.get().observeDoneAuthorizationEvent()

    override suspend fun observeWishAuthorization(): Flow<Unit> =
        bookWishServiceProvider.get().observeAuthorizationEvent()


    /**
     * Suspends until the read-state flow emits, takes only that first snapshot, and is true only
     * when the book's status there equals DONE.
     */
    override suspend fun isDone(bookId: Int): Boolean =
        contentReadServiceProvider.get().observeContentReadState().first()
            .containsDone(bookId) == ReadStatusState.DONE

    override suspend fun isWish(bookId: Int): Boolean =
        bookWishServiceProvider.get().isBookWish(bookId)

    /**
     * Read from the settings on every access, so a mode change is seen at once without recreating
     * this object.
     */
    override val isChildMode: Boolean get() = appCommonSettings.isChildMode

    override fun goToLogin(event: BottomSheetUiEventContent) {
        // The tap place is derived from the sheet event, so the analytics event names where login
        // was requested.
        loginAnalyticEvents.onLoginButtonClick(true, event.toAnalyticEventContent())
        clew.externalOpen(Login())
    }

    override fun onCancelLogin() {
        // Called when the user backs out of login, so any content cached while waiting for
        // authorization to set a wish is discarded.
        octopus.wishTempUseCase.resetCacheContent()
    }

    override fun setWish(content: MediaContent, isWish: Boolean) {
        bookWishServiceProvider.get().changeState(content, isWish)
    }

    override fun setDone(content: MediaContent, isDone: Boolean) {
        contentReadServiceProvider.get().setDone(content, isDone)
    }

    override fun setRead(content: MediaContent, isRead: Boolean) {
        contentReadServiceProvider.get().setRead(content, isRead)
    }

    override fun shareBook(content: MediaContentWithAuthors) {
        // Runs in the application scope, so the link lookup and navigation continue even if the
        // caller that started the share goes away.
        appScope.launch {
            // The settings lookup runs on the IO dispatcher; the share screen is launched only
            // after the URL is available.
            val playerShareTextUrl = withContext(Dispatchers.IO) {
                settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)
            }
            clew.launch(Screens.SharePodcast(content, playerShareTextUrl))
        }
    }

    /**
     * Maps each sheet event to its analytics tap place one to one; as an exhaustive when, adding
     * an event value requires a new branch here.
     */
    private fun BottomSheetUiEventContent.toAnalyticEventContent() = when (this) {
        BottomSheetUiEventContent.WISH -> LoginTapPlace.WISH
        BottomSheetUiEventContent.DONE -> LoginTapPlace.DONE
        BottomSheetUiEventContent.DOWNLOAD -> LoginTapPlace.DOWNLOAD
    }
}
