/*
 * Implements the epub module's outgoing calls by turning each request into a ComposeClew action: a
 * push, a back-then-open, an external open, a launch or a deep-link dispatch. Only goToLogin
 * reports back, through a result callback registered for a key tied to the current and the login
 * screens. The app-wide child-mode setting decides which card screen goToMultiCard opens.
 */
package ru.telvolin.books.droid.di.module

import android.net.Uri
import android.webkit.URLUtil
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.compose.clew.action.open
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.screen.WebUrlScreen
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.epub.di.api.EpubOfferPlace
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.login.Login
import ru.telvolin.books.offer.ClientOfferScreen
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.books.offer.SubscribeButtonPlace
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.settings.AppCommonSettings

class EpubOutputApiImpl(
    private val composeClew: ComposeClew,
    private val appCommonSettings: AppCommonSettings,
    private val mtsBooksDeepLinkController: MtsBooksDeepLinkController,
) : EpubOutputApi {

    override fun goToLogin(onResult: (Boolean) -> Unit) {
        val screen = Login()
        // The login result is delivered back under a key built from the current and the opened screen
        val resultKey = ResultKey(composeClew.state.lastFlattenScreen()?.screenKey?.value ?: "", screen.screenKey.value)
        // The handler is registered before the login screen is opened, so it already exists under
        // resultKey when that screen posts its result.
        composeClew.setOnResult(resultKey) { result -> onResult(result as Boolean) }
        composeClew.externalOpen(screen)
    }

    override fun goToOffer(content: MediaContent, epubOfferPlace: EpubOfferPlace) {
        // The when has no else branch, so every EpubOfferPlace value needs a mapping here.
        // ParallelReading maps straight across, while both fragment places become ReadFragment and
        // differ only in the SubscribeButtonPlace they carry.
        val place = when (epubOfferPlace) {
            EpubOfferPlace.ParallelReading -> OfferPlace.ParallelReading
            EpubOfferPlace.GetFullAccess -> OfferPlace.ReadFragment(SubscribeButtonPlace.GetFullAccessFromFragment)
            EpubOfferPlace.FragmentEndDialog -> OfferPlace.ReadFragment(SubscribeButtonPlace.SubscribeFromEndFragmentDialog)
        }
        composeClew.forward(ClientOfferScreen(ClientOfferScreenParams.Content(place, content)))
    }

    override fun goToMultiCard(content: MediaContent) {
        // In child mode the card is built from the content id and type only, not from the whole
        // MediaContent.
        val screen: ThemeComposeScreen = if (appCommonSettings.isChildMode) {
            ChildMultiCardScreen(content.id, content.contentType)
        } else {
            Screens.contentCard(content)
        }
        with(composeClew) {
            // The current screen is popped first and the card is opened afterwards.
            back()
            open(screen)
        }
    }

    override fun goToExternalLink(url: String) {
        // isNetworkUrl accepts only http and https URLs, and those open in an in-app web screen.
        // Any other string, such as a custom-scheme link, is parsed into a Uri and handed to the
        // deep-link controller.
        if (URLUtil.isNetworkUrl(url)) {
            composeClew.launch(WebUrlScreen(url))
        } else {
            mtsBooksDeepLinkController.openLink(Uri.parse(url))
        }
    }

    override fun goToDetailImage(path: String) {
    }
}
