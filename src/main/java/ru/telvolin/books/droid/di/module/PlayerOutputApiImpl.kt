/*
 * Turns the player's outbound requests into app-level actions: most become a ComposeClew
 * navigation call, and notifications go to the notification repository. Login opens as an external
 * screen, and its Boolean result returns to the caller through a result key built from the current
 * top screen and the login screen. Offer, share, card and podcast requests each build a target
 * from the given content and pass it to clew with a different action (externalForward, launch or
 * open). Which card is opened depends on the child-mode setting, read on every call.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.compose.clew.action.open
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.login.Login
import ru.telvolin.books.offer.ClientOfferScreen
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.books.offer.SubscribeButtonPlace
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.player.di.api.PlayerOfferPlace
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.podcasts.parent.ui.PodcastsScreen
import ru.telvolin.books.settings.AppCommonSettings

class PlayerOutputApiImpl(
    private val notificationRepository: NotificationRepository,
    private val clew: ComposeClew,
    private val settingsDataProvider: SettingsDataProvider,
    private val appCommonSettings: AppCommonSettings,
) : PlayerOutputApi {

    override fun goToLogin(onResult: (Boolean) -> Unit) {
        val screen: Screen = Login()
        // The key pairs the last flattened screen in the current clew state with the login screen;
        // when the state has no such screen, an empty source key is used.
        val resultKey = ResultKey(clew.state.lastFlattenScreen()?.screenKey?.value ?: "", screen.screenKey.value)
        // The callback is registered before the screen opens, so it is already in place when a
        // result comes back; the result is cast to Boolean, so the login screen must return a
        // Boolean.
        clew.setOnResult(resultKey) { result -> onResult(result as Boolean) }
        clew.externalOpen(screen)
    }

    override suspend fun sendNotification(notification: Notification) {
        // Suspends until the repository has taken the notification, so callers must run inside a
        // coroutine.
        notificationRepository.emitNotification(notification)
    }

    override fun goToOffer(content: MediaContent, offerPlace: PlayerOfferPlace) {
        // The offer screen gets the content together with the player place, mapped to a
        // read-fragment offer place.
        clew.externalForward(ClientOfferScreen(ClientOfferScreenParams.Content(offerPlace.toButtonPlace(), content)))
    }

    override fun shareBook(content: MediaContentWithAuthors) {
        // The share link is read from settings on each call and passed with the content to the
        // share activity, which is started with launch rather than a screen transition.
        val linkUrl = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)
        clew.launch(Screens.ShareBookActivity(content, linkUrl))
    }

    override fun goToMultiCard(content: MediaContent) {
        // Child mode opens ChildMultiCardScreen with only the id and content type; otherwise the
        // regular content card gets the whole content.
        clew.open(
            if (appCommonSettings.isChildMode)
                ChildMultiCardScreen(content.id, content.contentType)
            else
                Screens.contentCard(content)
        )
    }

    override fun goToPodcast(content: EpisodeContent) {
        // Opens the parent podcast by parentId, not the episode itself.
        clew.open(PodcastsScreen(content.parentId))
    }

    /**
     * There is no else branch, so adding a PlayerOfferPlace value breaks compilation until it is
     * mapped here; for example, FragmentEndDialog becomes
     * ReadFragment(SubscribeFromEndFragmentDialog).
     */
    private fun PlayerOfferPlace.toButtonPlace(): OfferPlace.ReadFragment = when (this) {
        PlayerOfferPlace.GetFullAccess -> OfferPlace.ReadFragment(SubscribeButtonPlace.GetFullAccessFromFragment)
        PlayerOfferPlace.FragmentEndDialog -> OfferPlace.ReadFragment(SubscribeButtonPlace.SubscribeFromEndFragmentDialog)
    }
}
