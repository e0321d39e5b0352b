/*
 * Implements the multi-card module's outgoing calls by turning them into ComposeClew navigation,
 * player starts, share launches and notification emits. Screens that report back, the client offer
 * and login, are tied to their caller through a ResultKey. That key is built from the key of the
 * last flattened screen in the clew state and the key of the target screen. The result handler is
 * registered before the screen is opened, so it is already in place when that screen reports.
 * Reading picks an EPUB reader, a comics reader or the player from the content's file type.
 * Subscribe button places from the multi-card module are mapped to OfferPlace.MultiCard values.
 */
package ru.telvolin.books.droid.di.module.card

import ru.telvolin.books.author.AuthorCardScreen
import ru.telvolin.books.compilation.ui.CompilationCollectionList
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderScreen
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.login.Login
import ru.telvolin.books.multicard.di.api.MultiCardSubscribeButtonPlace
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.offer.ClientOfferScreen
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.books.offer.SubscribeButtonPlace
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.publisher.PublishersCardScreen
import ru.telvolin.books.reader.ui.app.ComicsReaderScreen
import ru.telvolin.books.series.ui.SeriesCardScreen

/**
 * Holds no mutable state of its own, so every method depends only on its arguments and the
 * injected navigator, managers and repositories.
 */
class OutputMultiCardApiImpl(
    private val contentAccessManager: ContentAccessManager,
    private val clew: ComposeClew,

    private val playerServiceStateManager: PlayerServiceStateManager,
    private val settingsDataProvider: SettingsDataProvider,
    private val notificationRepository: NotificationRepository
) : OutputMultiCardApi {
    /**
     * Opens the client offer screen for the content without a pre-chosen offer and passes the
     * screen's Boolean result to onResult.
     */
    override fun goToClientOffer(
        content: Content,
        buttonPlace: MultiCardSubscribeButtonPlace,
        onResult: (Boolean) -> Unit
    ) {
        val key = ClientOfferScreenParams.Content(buttonPlace.toButtonPlace(), content)
        val clientOfferScreen = ClientOfferScreen(key)
        // With no screen in the clew state, the current part of the key falls back to an empty
        // string.
        val currentKey = clew.state.lastFlattenScreen()?.screenKey?.value ?: ""
        val targetKey = clientOfferScreen.screenKey.value
        val resultKey = ResultKey(currentKey, targetKey)

        // A result that is not a Boolean fails the check with an IllegalStateException naming both
        // types and never reaches onResult.
        clew.setOnResult(resultKey) { result: Any ->
            check(result is Boolean) {
                "Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. Actual type ${result::class.simpleName}"
            }

            onResult.invoke(result)
        }

        clew.externalForward(clientOfferScreen)
    }

    /**
     * Follows the same result-key flow as the overload above, but packs the given ClientOffer into
     * ClientOfferScreenParams.Offer.
     */
    override fun goToClientOffer(
        content: Content,
        buttonPlace: MultiCardSubscribeButtonPlace,
        clientOffer: ClientOffer,
        onResult: (Boolean) -> Unit
    ) {
        val key = ClientOfferScreenParams.Offer(buttonPlace.toButtonPlace(), content, clientOffer)
        val clientOfferScreen = ClientOfferScreen(key)
        val currentKey = clew.state.lastFlattenScreen()?.screenKey?.value ?: ""
        val targetKey = clientOfferScreen.screenKey.value
        val resultKey = ResultKey(currentKey, targetKey)

        clew.setOnResult(resultKey) { result: Any ->
            check(result is Boolean) {
                "Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. Actual type ${result::class.simpleName}"
            }

            onResult.invoke(result)
        }

        clew.externalForward(clientOfferScreen)
    }

    /**
     * Opens login as an external screen and reports its Boolean outcome to onLogin, using the same
     * result-key pairing as the offer flows.
     */
    override fun navigateToLogin(onLogin: (Boolean) -> Unit) {
        val loginScreen = Login()
        val currentKey = clew.state.lastFlattenScreen()?.screenKey?.value ?: ""
        val targetKey = loginScreen.screenKey.value
        val resultKey = ResultKey(currentKey, targetKey)

        clew.setOnResult(resultKey) { result: Any ->
            check(result is Boolean) {
                "Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. Actual type ${result::class.simpleName}"
            }

            onLogin.invoke(result)
        }

        clew.externalOpen(loginScreen)
    }

    /**
     * Access is checked once, and then the content's file type selects one branch. The three
     * checks compare against distinct values, so at most one fires, and any other file type does
     * nothing. For example, a PDF with isFullAvailable false opens ComicsReaderScreen with false.
     */
    override suspend fun openContent(content: Content) {
        val isFullAvailable = contentAccessManager.isFullAvailable(content)

        if (content.fileType == FileType.EPUB) {
            clew.externalForward(
                EpubReaderScreen(
                    content,
                    isFullAvailable,
                    ReaderLocation.MultiCard,
                    OrientationScreen.Unspecified
                )
            )
        }

        if (content.fileType == FileType.PDF) {
            clew.externalForward(
                ComicsReaderScreen(
                    content,
                    isFullAvailable,
                    ReaderLocation.MultiCard,
                    OrientationScreen.Unspecified
                )
            )
        }

        // MP3 content goes to the player service instead of a screen, and the access flag is not
        // passed on.
        if (content.fileType == FileType.MP3) {
            playerServiceStateManager.start(content)
        }
    }

    override fun goToContent(content: Content) {
        clew.forward(Screens.contentCard(content))
    }

    override fun openPerson(id: Int, title: String) {
        clew.forward(
            AuthorCardScreen(
                id,
                title
            )
        )
    }

    override fun openPublisher(id: Int, title: String) {
        clew.forward(PublishersCardScreen(id, title))
    }

    override fun openSeries(id: Int, title: String) {
        clew.forward(SeriesCardScreen(id, title))
    }

    /**
     * Opens login without registering a result handler, so its outcome is not reported back to the
     * caller.
     */
    override fun navigateToLogin() {
        clew.externalOpen(
            Login()
        )
    }

    /**
     * The share URL is read from the UrlToShareContent setting and launched together with the
     * content.
     */
    override suspend fun onShareClick(content: Content) {
        val url = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareContent)
        clew.launch(Screens.ShareBook(content, url))
    }

    /**
     * Same as content sharing, but it uses the UrlToShareCollection setting and the collection's
     * id and title.
     */
    override suspend fun onCompilationShare(id: Int, title: String) {
        val url = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareCollection)
        clew.launch(Screens.ShareCollection(id, title, url))
    }

    override fun openCompilationCard(id: Int, title: String, contentType: ContentType?) {
        clew.forward(
            CompilationCollectionList(
                id,
                title,
                contentType
            )
        )
    }

    /**
     * The steps run in order: switch to the favorites tab, go back to that stack's local root,
     * then push the offline list. The list is therefore pushed only after the stack has been
     * reset.
     */
    override fun goToOfflineList() {
        clew.selectStack(tab = MainTab.FAVORITES)
        clew.backToLocalRoot()
        clew.forward(OfflineFavorite())
    }

    override suspend fun sendNotification(notification: Notification) {
        notificationRepository.emitNotification(notification)
    }

    /**
     * The when is an expression with no else branch, so it must cover every
     * MultiCardSubscribeButtonPlace, and a new value needs a branch here. AllOffersButton maps to
     * AllOffersFromPriority.
     */
    private fun MultiCardSubscribeButtonPlace.toButtonPlace(): OfferPlace.MultiCard {
        return when (this) {
            MultiCardSubscribeButtonPlace.AllOffersButton -> OfferPlace.MultiCard(
                SubscribeButtonPlace.AllOffersFromPriority
            )

            MultiCardSubscribeButtonPlace.GetFullAccessFromDownloadDialog -> OfferPlace.MultiCard(
                SubscribeButtonPlace.GetFullAccessFromMultiCardDownloadDialog
            )

            MultiCardSubscribeButtonPlace.SubscribeMultiButton -> OfferPlace.MultiCard(
                SubscribeButtonPlace.MultiButtonFromMultiCard
            )

            MultiCardSubscribeButtonPlace.MifDialog -> OfferPlace.MultiCard(
                SubscribeButtonPlace.MifDialog
            )
        }
    }
}
