/*
 * Carries out the requests the comics reader makes to the rest of the app: login, the subscription
 * offer, sharing, and moving to a content card. Each request becomes an action on the shared
 * ComposeClew navigator. Settings supply the share link and decide between child and regular
 * screens. Login also registers a result callback on the navigator, and it must do so before the
 * login screen opens.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.compose.clew.action.open
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.offer.ClientOfferScreen
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.books.offer.SubscribeButtonPlace
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.reader.di.ComicsReaderOutputApi
import ru.telvolin.books.reader.entity.ComicsSubscribeButtonPlace
import ru.telvolin.books.settings.AppCommonSettings

internal class ComicsReaderOutputApiImpl(
    private val clew: ComposeClew,
    private val settingsDataProvider: SettingsDataProvider,
    private val readerAnalyticEvents: ReaderAnalyticEvents,
    private val appCommonSettings: AppCommonSettings,
) : ComicsReaderOutputApi {

    override fun goToLogin(onResult: (Boolean) -> Unit) {
        val loginScreen: Screen = Login()
        // The host is the last flattened screen in the navigator state, with an empty string as
        // the fallback when there is none.
        val previousKey = clew.state.lastFlattenScreen()?.screenKey?.value ?: ""
        // The key pairs that host with the login screen's own key, so the callback receives only
        // results that this login screen sends to this host.
        ResultKey(hostScreen = previousKey, resultScreen = loginScreen.screenKey.value).let { resultKey ->
            // Passes the login result back to the caller
            clew.setOnResult(resultKey) { result -> onResult(result as Boolean) }
        }
        // The callback was registered on the line above, so it is already in place when the login
        // screen produces its result.
        clew.externalOpen(loginScreen)
    }

    /**
     * The reader's button place is converted to the offer module's button place and wrapped in a
     * read-fragment offer place together with the content.
     */
    override fun goToOffer(content: MediaContent, subscribeButtonPlace: ComicsSubscribeButtonPlace) {
        clew.externalForward(
            ClientOfferScreen(
                ClientOfferScreenParams.Content(
                    OfferPlace.ReadFragment(subscribeButtonPlace.toButtonPlace()),
                    content
                )
            )
        )
    }

    override fun shareBook(content: MediaContentWithAuthors, isFull: Boolean) {
        val shareUrl = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)
        // The share click is sent to analytics before the share activity is launched, using the
        // link read from settings.
        readerAnalyticEvents.onShareClick(content, isFull)
        clew.launch(Screens.ShareBookActivity(content, shareUrl))
    }

    override fun goToMultiCard(content: MediaContent) {
        // Child mode opens the child multi-card screen, built only from the content id and type.
        // Otherwise the regular content card gets the whole content.
        val screen: ThemeComposeScreen = if (appCommonSettings.isChildMode)
            ChildMultiCardScreen(content.id, content.contentType)
        else
            Screens.contentCard(content)

        // The navigator goes back from the current screen before opening the card, so the card is
        // shown in its place rather than on top of it.
        clew.back()
        clew.open(screen)
    }

    /**
     * This when has no else branch, so it must cover every ComicsSubscribeButtonPlace case. A new
     * case will not compile until it gets a mapping here.
     */
    private fun ComicsSubscribeButtonPlace.toButtonPlace() =
        when (this) {
            ComicsSubscribeButtonPlace.FragmentEndDialog -> SubscribeButtonPlace.SubscribeFromEndFragmentDialog
            ComicsSubscribeButtonPlace.GetFullAccess -> SubscribeButtonPlace.GetFullAccessFromFragment
        }
}
