/*
 * Drives the end-of-fragment flow for audio content in the player: create() starts the audio-data
 * and login observers, and showFragmentEndDialog() shows a dialog built either from a
 * server-supplied model or from a default one. Dialog button callbacks are plain functions, so
 * they launch their work in the injected player scope. Each callback reads the current audio
 * content from the audio-data state and reports the click to analytics. Purchase and navigation
 * actions go out as PurchaseEvent emissions gated on the login state. Without login, the dialog is
 * closed and cleared before the login screen opens, and the login result is handed back together
 * with this controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.utils.getPrice
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.entity.pojo.book.buttons.BaseButton
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.mappersui.mappers.generateDefaultDialogUi
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOfferPlace
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseEvent
import ru.telvolin.books.player.service.ppc.providers.PurchaseEventProvider
import ru.telvolin.books.player.ui.EndDialogPlayerApi
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.ui.R

/**
 * The handlers below keep no copy of the content or the login flag; they read both from the
 * providers' state flows at the moment they run.
 */
class ReadServiceController(
    internal val audioDataObserveProvider: AudioDataObserveProvider,
    internal val loginObserveProvider: LoginObserveProvider,
    internal val fullObserveProvider: FullObserveProvider,
    internal val contentReadService: ContentReadService,
    internal val audioPlayer: AudioPlayer,
    private val analyticsApi: PlayerAnalyticsApi,
    internal val endDialogPlayerApi: EndDialogPlayerApi,
    private val inputApi: PlayerInputApi,
    private val outputApi: PlayerOutputApi,
    private val purchaseEventProvider: PurchaseEventProvider,
    private val scope: PlayerCoroutineScope
) : PlayerController {

    /**
     * Suspends until both observer coroutines finish, because coroutineScope waits for its
     * children; an exception in one cancels the other and is rethrown from create().
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                with(audioDataObserveProvider) {
                    // observeAudioData is called as an extension on the controller, resolved with
                    // the provider supplied through with and the controller as the explicit
                    // receiver.
                    this@ReadServiceController.observeAudioData()
                }
            }
            launch {
                // Same receiver arrangement as above, for the login observer; it runs concurrently
                // with the audio observer.
                with(loginObserveProvider) {
                    this@ReadServiceController.observeLogin()
                }
            }
        }
    }

    /**
     * Suspends until the audio-data state holds a ContentData.Audio, so calling it while other
     * content is loaded waits rather than fails.
     */
    internal suspend fun showFragmentEndDialog() {
        val content = audioDataObserveProvider.state
            .filterIsInstance<ContentData.Audio>()
            .first()
            .content
        // A null model from the fragment-end modal request selects the built-in default dialog
        // below.
        val data = inputApi.getFragmentEndModal(content.id).data()
        // Login is read once here and passed to the dialog; later login changes do not rebuild it.
        val login = loginObserveProvider.state.first()
        // Analytics is sent before the dialog is shown, in both branches, so it reports what is
        // about to be displayed.
        sendFragmentEndDialogAnalyticEvent(content, data)
        if (data != null) {
            // The lambdas defer the button mapping until a click; mapButtonsCallBack then launches
            // the action in the player scope.
            val dialogEntity = data.toUi(
                { data.mainButton.mapButtonsCallBack() },
                { data.additionalButton?.mapButtonsCallBack() },
                ::onDismissRequest
            )
            endDialogPlayerApi.showEndDialog(content, login, dialogEntity)
        } else {
            // The default dialog's accept action is wired to onAcceptClick, which logs the same
            // get_full_access text reported by the analytic event.
            val dialogEntity = generateDefaultDialogUi(
                isLogin = login,
                isAudio = true,
                onAcceptCLick = ::onAcceptClick,
                onDismissClick = ::onDismissRequest
            )
            endDialogPlayerApi.showEndDialog(content, login, dialogEntity)
        }
    }

    private fun sendFragmentEndDialogAnalyticEvent(
        content: MediaContent, fragmentData: FragmentEndDialogModel?
    ) {
        // For the default dialog the reported button list is fixed to the single get_full_access
        // label.
        if (fragmentData == null) {
            analyticsApi.onEndPopUpShowed(content)
            analyticsApi.onBuyModalShowed(content, listOf(TextModel.ResourceText(R.string.get_full_access)))
        } else {
            val mainButtonText = fragmentData.mainButton.text.toTextModel()
            val additionalButtonText = fragmentData.additionalButton?.text?.toTextModel()
            analyticsApi.onEndPopUpShowed(content)
            // listOfNotNull drops a missing additional button, so the list holds one or two
            // labels.
            analyticsApi.onBuyModalShowed(
                content,
                listOfNotNull(
                    mainButtonText,
                    additionalButtonText
                )
            )
        }
    }

    /**
     * Used as the dismiss handler for both the server-built and the default dialog.
     */
    internal fun onDismissRequest() {
        // Analytics runs asynchronously while the dialog is closed immediately below, so closing
        // does not wait for the audio content lookup.
        scope.launch {
            val content = audioDataObserveProvider.state
                .filterIsInstance<ContentData.Audio>()
                .first()
                .content
            analyticsApi.onFragmentEndButtonClick(
                content,
                TextModel.ResourceText(R.string.later),
                null,
                ButtonAction.OPENOFFERS
            )
        }
        endDialogPlayerApi.closeDialog()
    }

    internal fun onAcceptClick() {
        scope.launch {
            val content = audioDataObserveProvider.state
                .filterIsInstance<ContentData.Audio>()
                .first()
                .content
            analyticsApi.onFragmentEndButtonClick(
                content,
                TextModel.ResourceText(R.string.get_full_access),
                null,
                ButtonAction.OPENOFFERS
            )
        }
        // Unlike the dismiss path, this closes through onDismissEndDialog rather than closeDialog.
        endDialogPlayerApi.onDismissEndDialog()
    }

    private fun onLoginProcess() {
        goToLogin()
    }

    private fun onOpenOffersProcess() {
        purchaseEventProvider.emit(
            PurchaseEvent.OpenOffers(PlayerOfferPlace.FragmentEndDialog)
        )
    }

    /**
     * This and onOpenFragmentProcess emit the same UpdateSubscriptions event.
     */
    private fun onOpenContentProcess() {
        purchaseEventProvider.emit(PurchaseEvent.UpdateSubscriptions)
    }

    private fun onOpenFragmentProcess() {
        purchaseEventProvider.emit(PurchaseEvent.UpdateSubscriptions)
    }

    /**
     * The holder may be null when the button has no price; it is forwarded unchanged.
     */
    private fun onPurchaseByMoneyProcess(priceValueHolder: PriceValueHolder?) {
        purchaseEventProvider.emit(PurchaseEvent.BuyByMoney(priceValueHolder))
    }

    private fun onPurchaseByCoinsProcess() {
        purchaseEventProvider.emit(PurchaseEvent.BuyByCoins)
    }

    /**
     * Member extension on BaseButton, called from a non-suspending dialog callback, so all work
     * runs in a launched coroutine. Each handled action logs its click first; all but LOGIN then
     * check the current login flag and fall back to goToLogin when it is false.
     */
    internal fun BaseButton.mapButtonsCallBack() {
        scope.launch {
            val content = audioDataObserveProvider.state
                .filterIsInstance<ContentData.Audio>()
                .first()
                .content
            when (action) {
                ButtonAction.PURCHASEBYMONEY -> {
                    // The button's price is computed once and serves both as the analytic value
                    // (null when there is no price) and as the purchase payload.
                    val price = getPrice()
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        text.toTextModel(),
                        price?.value,
                        action
                    )
                    val login = loginObserveProvider.state.first()
                    if (login) {
                        onPurchaseByMoneyProcess(price)
                    } else {
                        goToLogin()
                    }
                }

                ButtonAction.PURCHASEBYCOINS -> {
                    // Coin purchases report a fixed value of 1F to analytics instead of a price.
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        text.toTextModel(),
                        1F,
                        action
                    )
                    val login = loginObserveProvider.state.first()
                    if (login) {
                        onPurchaseByCoinsProcess()
                    } else {
                        goToLogin()
                    }
                }

                ButtonAction.OPENFRAGMENTCONTENT -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        text.toTextModel(),
                        null,
                        action
                    )
                    val login = loginObserveProvider.state.first()
                    if (login) {
                        onOpenFragmentProcess()
                    } else {
                        goToLogin()
                    }
                }

                ButtonAction.OPENCONTENT -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        text.toTextModel(),
                        null,
                        action
                    )
                    val login = loginObserveProvider.state.first()
                    if (login) {
                        onOpenContentProcess()
                    } else {
                        goToLogin()
                    }
                }

                ButtonAction.OPENOFFERS -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        text.toTextModel(),
                        null,
                        action
                    )
                    val login = loginObserveProvider.state.first()
                    if (login) {
                        onOpenOffersProcess()
                    } else {
                        goToLogin()
                    }
                }
                ButtonAction.LOGIN -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        text.toTextModel(),
                        null,
                        action
                    )
                    // LOGIN skips the login check and goes to the login flow directly.
                    onLoginProcess()
                }
                //остальные действия здесь не обрабатываются
                else -> {
                    //DO NOTHING
                }
            }
        }
    }

    /**
     * Closes the end dialog and clears its state before opening login, so the dialog is gone
     * before navigation begins.
     */
    internal fun goToLogin() {
        endDialogPlayerApi.closeDialog()
        // очищаем состояние EndDialog
        endDialogPlayerApi.clearData()
        // The login callback is not suspending, so its boolean result is passed to
        // handleLoginResult together with this controller inside a coroutine in the player scope.
        outputApi.goToLogin { successful ->
            scope.launch {
                handleLoginResult(successful, this@ReadServiceController)
            }
        }
    }

    private companion object
}
