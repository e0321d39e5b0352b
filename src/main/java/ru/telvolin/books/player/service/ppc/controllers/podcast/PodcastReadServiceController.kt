/*
 * Runs the player logic for podcast episodes: it starts the audio-data and login-state collectors,
 * and it shows the dialog that appears when a fragment ends. The dialog model is fetched from
 * inputApi by episode id; when that returns null, a default dialog is built instead. Each button
 * press first reads the current episode from audioDataObserveProvider, sends an analytics event,
 * and then either emits a PurchaseEvent or starts the login flow. Login results come back through
 * outputApi and are handed to goToLoginResult along with this controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.utils.getPrice
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.buttons.BaseButton
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.entity.pojo.toTextModel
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
 * The providers, read service and player are public because create and goToLogin pass the
 * controller itself, not separate fields, to the collector and result helpers.
 */
class PodcastReadServiceController(
    val audioDataObserveProvider: AudioDataObserveProvider,
    val loginObserveProvider: LoginObserveProvider,
    val fullObserveProvider: FullObserveProvider,
    val contentReadService: ContentReadService,
    val audioPlayer: AudioPlayer,

    private val analyticsApi: PlayerAnalyticsApi,
    internal val endDialogPlayerApi: EndDialogPlayerApi,
    private val inputApi: PlayerInputApi,
    private val outputApi: PlayerOutputApi,

    private val purchaseEventProvider: PurchaseEventProvider,

    private val scope: PlayerCoroutineScope,
) : PlayerController {

    /**
     * coroutineScope returns only after both launched collectors finish, so create suspends for as
     * long as they run, and a failure in one cancels the other.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                collectAudioData(this@PodcastReadServiceController)
            }
            launch {
                collectLoginState(this@PodcastReadServiceController)
            }
        }
    }

    suspend fun showFragmentEndDialog() {
        // This skips any state value that is not an Episode and suspends until one appears, so the
        // dialog never opens for other content types.
        val content = (audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first()).content
        // A null result here chooses the default dialog below instead of the fetched model.
        val fragmentData = inputApi.getFragmentEndModal(content.id).data()
        // Only the current login value is taken, so the flag passed to the dialog does not update
        // while the dialog is open.
        val isAuthorized = loginObserveProvider.state.first()
        // Analytics is sent before the dialog is shown, in both branches, and receives the same
        // nullable model that chooses the branch.
        sendFragmentEndDialogAnalyticEvent(content, fragmentData)
        if (fragmentData != null) {
            // The main button always gets a callback; the additional button's callback does
            // nothing when that button is absent.
            endDialogPlayerApi.showEndDialog(
                content = content,
                isLogin = isAuthorized,
                entity = fragmentData.toUi(
                    { mapButtonsCallBack(fragmentData.mainButton) },
                    { fragmentData.additionalButton?.let { mapButtonsCallBack(it) } },
                    onDismissRequest = ::onDismissRequest
                )
            )
        } else {
            // Dismiss and accept here use the fixed handlers below, not mapButtonsCallBack, so
            // they emit no purchase event.
            endDialogPlayerApi.showEndDialog(
                content = content,
                isLogin = isAuthorized,
                entity = generateDefaultDialogUi(
                    isAuthorized,
                    true,
                    onDismissClick = ::onDismissRequest,
                    onAcceptCLick = ::onAcceptClick
                )
            )
        }
    }

    /**
     * The end pop-up event is logged first in both cases. The buy-modal button list has one
     * resource label for the default dialog; for a fetched model it has one or two labels, because
     * listOfNotNull drops a missing additional button.
     */
    private fun sendFragmentEndDialogAnalyticEvent(content: MediaContent, fragmentData: FragmentEndDialogModel?) {
        if (fragmentData == null) {
            analyticsApi.onEndPopUpShowed(content)
            analyticsApi.onBuyModalShowed(
                content = content,
                buttonsList = listOf(TextModel.ResourceText(R.string.get_full_access))
            )
        } else {

            val firstButtonText = fragmentData.mainButton.text.toTextModel()
            val secondButtonText = fragmentData.additionalButton?.text?.toTextModel()

            analyticsApi.onEndPopUpShowed(content)
            analyticsApi.onBuyModalShowed(
                content = content,
                buttonsList = listOfNotNull(
                    firstButtonText,
                    secondButtonText
                )
            )
        }
    }

    /**
     * The analytics coroutine only waits for an Episode. closeDialog runs right away without
     * waiting for it, so the dialog closes even if no episode has arrived yet.
     */
    fun onDismissRequest() {
        scope.launch {
            val content = (audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first()).content
            analyticsApi.onFragmentEndButtonClick(
                content = content,
                buttonText = TextModel.ResourceText(R.string.later),
                contentPrice = null,
                buttonAction = ButtonAction.OPENOFFERS
            )
        }
        endDialogPlayerApi.closeDialog()
    }

    /**
     * This follows the same pattern as onDismissRequest but reports the full-access label and
     * calls onDismissEndDialog instead of closeDialog.
     */
    fun onAcceptClick() {
        scope.launch {
            val content = (audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first()).content
            analyticsApi.onFragmentEndButtonClick(
                content = content,
                buttonText = TextModel.ResourceText(R.string.get_full_access),
                contentPrice = null,
                buttonAction = ButtonAction.OPENOFFERS
            )
        }
        endDialogPlayerApi.onDismissEndDialog()
    }

    /**
     * These wrappers give each button action its own entry point; several of them only emit a
     * single PurchaseEvent.
     */
    private fun onLoginProcess() {
        goToLogin()
    }

    private fun onOpenOffersProcess() {
        purchaseEventProvider.emit(event = PurchaseEvent.OpenOffers(PlayerOfferPlace.FragmentEndDialog))
    }

    /**
     * The open-content and open-fragment actions both emit UpdateSubscriptions, so the two are
     * handled identically.
     */
    private fun onOpenContentProcess() {
        purchaseEventProvider.emit(event = PurchaseEvent.UpdateSubscriptions)
    }

    private fun onOpenFragmentProcess() {
        purchaseEventProvider.emit(event = PurchaseEvent.UpdateSubscriptions)
    }

    /**
     * The price holder may be null, for example when getPrice finds none, and it is forwarded
     * unchanged.
     */
    private fun onPurchaseByMoneyProcess(priceValueHolder: PriceValueHolder?) {
        purchaseEventProvider.emit(event = PurchaseEvent.BuyByMoney(priceValueHolder))
    }

    private fun onPurchaseByCoinsProcess() {
        purchaseEventProvider.emit(event = PurchaseEvent.BuyByCoins)
    }

    /**
     * All work runs in a launched coroutine, so the caller returns at once. For the five purchase
     * and open actions, analytics is logged first, and then the login state decides between the
     * action's process and goToLogin. LOGIN skips that check. Any other action is ignored, with no
     * analytics event.
     */
    fun mapButtonsCallBack(button: BaseButton) {
        scope.launch {
            val content = (audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first()).content
            when (button.action) {
                ButtonAction.PURCHASEBYMONEY -> {
                    // When getPrice returns null, the analytics contentPrice is null as well.
                    val priceValueHolder = button.getPrice()
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = priceValueHolder?.value,
                        buttonAction = button.action
                    )
                    // The login state is read at press time, so a user who logged in while the
                    // dialog was open can go straight to payment.
                    if (loginObserveProvider.state.first()) {
                        onPurchaseByMoneyProcess(priceValueHolder)
                    } else {
                        goToLogin()
                    }
                }

                // For coin purchases, contentPrice is reported as the constant 1f, not as a price
                // taken from the button.
                ButtonAction.PURCHASEBYCOINS -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = 1f,
                        buttonAction = button.action
                    )
                    if (loginObserveProvider.state.first()) {
                        onPurchaseByCoinsProcess()
                    } else {
                        goToLogin()
                    }
                }

                // This branch and OPENCONTENT differ only in which wrapper they call, and both
                // emit UpdateSubscriptions.
                ButtonAction.OPENFRAGMENTCONTENT -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = null,
                        buttonAction = button.action
                    )
                    if (loginObserveProvider.state.first()) {
                        onOpenFragmentProcess()
                    } else {
                        goToLogin()
                    }
                }

                ButtonAction.OPENCONTENT -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = null,
                        buttonAction = button.action
                    )
                    if (loginObserveProvider.state.first()) {
                        onOpenContentProcess()
                    } else {
                        goToLogin()
                    }
                }

                ButtonAction.OPENOFFERS -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = null,
                        buttonAction = button.action
                    )
                    if (loginObserveProvider.state.first()) {
                        onOpenOffersProcess()
                    } else {
                        goToLogin()
                    }
                }

                // LOGIN always starts the login flow, even for a user who is already logged in.
                ButtonAction.LOGIN -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = null,
                        buttonAction = button.action
                    )
                    onLoginProcess()
                }

                else -> Unit
            }
        }
    }

    /**
     * This closes and clears the dialog before navigating, so the dialog state is gone whatever
     * the login result is. The result callback starts a coroutine in scope and passes the result
     * and this controller to goToLoginResult.
     */
    internal fun goToLogin() {
        endDialogPlayerApi.closeDialog()
        endDialogPlayerApi.clearData()
        outputApi.goToLogin(
            onResult = {
                scope.launch {
                    goToLoginResult(it, controller = this@PodcastReadServiceController)
                }
            }
        )
    }
}
