/*
 * Turns multicard UI commands into actions: sharing, going back, opening the offline list, and
 * handling the multi-button actions for opening content, offers, login and purchases by money or
 * coins. Each handler reads a one-time snapshot of the shared observe providers with first(),
 * rather than subscribing. Button handling runs in MultiCardCoroutineScope, so a slow purchase or
 * open does not hold up the command stream. Analytics for a button are sent only after its action
 * branch has run.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.mappersui.mappers.toApp
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi
import ru.telvolin.books.multicard.entity.extension.tryFindCardById
import ru.telvolin.books.multicard.mappers.common.ContentId
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCard
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Linear search of the list for the first model whose id equals the receiver. Returns null when
 * the list is empty or has no match.
 */
internal fun Int.getContent(response: List<MultiCardModel>): MultiCardModel? =
    response.firstOrNull { multiCardModel -> multiCardModel.id == this }

class CommandsMultiCardController(
    private val commandsMultiCardObserveProvider: CommandsMultiCardObserveProvider,
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val currentIndexObserveProvider: CurrentIndexObserveProvider,
    private val curtainCommandsMultiCardObserveProvider: CurtainCommandsObserveProvider,
    private val selectedContentIdObserveProvider: SelectedContentIdObserveProvider,
    private val paymentRoadMapObserveProvider: PaymentRoadMapObserveProvider,
    private val networkChecker: NetworkChecker,
    private val outputMultiCardApi: OutputMultiCardApi,
    private val inputMultiCardApi: InputMultiCardApi,
    private val readButtonStateApi: ReadButtonStateApi,
    private val analyticMultiCardApi: AnalyticMultiCardApi,
    private val multiCardCoroutineScope: MultiCardCoroutineScope,
    private val clew: ComposeClew,
) : MainMultiCardController {

    /**
     * Collects commands one at a time, so a suspending handler such as share delays the next
     * command. MultiCardButton returns at once because its work is launched. Commands not listed
     * are ignored.
     */
    override suspend fun create() {
        commandsMultiCardObserveProvider.state.collect { command ->
            when (command) {
                is CommandsMultiCard.Share -> onShareClick()
                is CommandsMultiCard.OnBackPress -> onBackPress()
                is CommandsMultiCard.OnReadOfflineClick -> onReadOfflineClick()
                is CommandsMultiCard.MultiCardButton -> onMultiButtonClick(
                    contentId = command.contentId,
                    action = command.action,
                    buttonText = command.buttonText,
                    isMainButton = command.isMainButton,
                    floatingButton = command.floatingButton,
                    contentPrice = command.contentPrice,
                )
                else -> Unit
            }
        }
    }

    /**
     * Resolves the content by id from the current multicard snapshot. If there is no data, or the
     * id is not in the list, it returns without any notification.
     */
    private suspend fun onOpenContent(id: Int) {
        val contentId = ContentId(id)
        val dataResponse = multiCardObserveProvider.state.first().dataIfSuccess
        val content = dataResponse?.items ?: emptyList()
        val contentModel = contentId.id.getContent(content) ?: return
        val isUserComplete = readButtonStateApi.isFullContentAvailable(contentModel)

        // The branches are checked in order, so an online user always opens the content. Offline,
        // the content opens only when it is fully available and has been added for offline
        // reading. Otherwise the user gets the no-internet error.
        when {
            // если есть интернет
            networkChecker.internetFlow.value -> {
                outputMultiCardApi.openContent(contentModel)
            }
            // если полная книга и добавлена в офлайн
            isUserComplete && inputMultiCardApi.isInOfflineAdded(id) -> {
                outputMultiCardApi.openContent(contentModel)
            }
            // если нет доступа к сети
            !networkChecker.internetFlow.value -> {
                outputMultiCardApi.sendNotification(
                    Notification.Error(
                        title = UiText.empty,
                        UiText.ResourceText(R.string.multicard_no_internet)
                    )
                )
            }
            // для остальных случаев
            else -> {
                outputMultiCardApi.sendNotification(
                    Notification.Info(
                        title = UiText.empty,
                        UiText.ResourceText(R.string.no_exist_access_for_content)
                    )
                )
            }
        }
    }

    /**
     * Shares the card at the current index. If the data is missing, or the index is out of range
     * (for example index 5 with 3 cards), getOrNull yields null and nothing happens.
     */
    private suspend fun onShareClick() {
        val response = multiCardObserveProvider.state.first()
        val dataResponse = response.dataIfSuccess ?: return
        val listCards = dataResponse.items ?: return
        val index = currentIndexObserveProvider.state.first()
        // The share action and the share analytics receive the same card instance.
        listCards.getOrNull(index)?.let { card ->
            outputMultiCardApi.onShareClick(card)
            analyticMultiCardApi.onShareClick(card)
        }
    }

    private fun onBackPress() {
        clew.back()
    }

    private fun onReadOfflineClick() {
        outputMultiCardApi.goToOfflineList()
    }

    /**
     * Both OPENCONTENT and OPENFRAGMENTCONTENT go through onOpenContent. Actions that are not
     * listed do nothing, but they are still reported to analytics.
     */
    private fun onMultiButtonClick(
        contentId: Int,
        action: ButtonActionUiEntity,
        buttonText: String?,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?,
    ) {
        // Both purchase handlers launch their own coroutines, so sendAnalytics may run before a
        // purchase has finished. The open and offers branches, by contrast, complete before
        // analytics are sent.
        multiCardCoroutineScope.launch {
            when (action) {
                ButtonActionUiEntity.PURCHASEBYMONEY -> {
                    onPurchaseByMoneyClick()
                }
                ButtonActionUiEntity.PURCHASEBYCOINS -> {
                    onPurchaseByCoinsClick()
                }
                ButtonActionUiEntity.OPENFRAGMENTCONTENT -> {
                    onOpenContent(contentId)
                }
                ButtonActionUiEntity.OPENCONTENT -> {
                    onOpenContent(contentId)
                }
                // Takes the current curtain command holder and passes it the clicked content id.
                ButtonActionUiEntity.OPENOFFERS -> {
                    val sendCommand = curtainCommandsMultiCardObserveProvider.state.first()
                    sendCommand.onMultiButtonOffersClick(contentId)
                }
                ButtonActionUiEntity.LOGIN -> {
                    onLoginButtonClick()
                }

                else -> Unit
            }
            sendAnalytics(
                contentId = contentId,
                buttonText = buttonText,
                action = action,
                isMainButton = isMainButton,
                floatingButton = floatingButton,
                contentPrice = contentPrice,
            )
        }
    }

    private fun onLoginButtonClick() {
        outputMultiCardApi.navigateToLogin()
    }

    /**
     * Looks the card up again at send time. If the data or the card is missing, no analytics event
     * is sent. A null buttonText is sent as an empty string.
     */
    private suspend fun sendAnalytics(
        contentId: Int,
        buttonText: String?,
        action: ButtonActionUiEntity,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?,
    ) {
        val workContent = multiCardObserveProvider.state.first().dataIfSuccess
            ?.items
            ?.tryFindCardById(contentId)
            ?: return
        val isFullContent = readButtonStateApi.isFullContentAvailable(workContent)
        analyticMultiCardApi.onMultiButtonClick(
            content = workContent,
            isFull = isFullContent,
            buttonText = buttonText.orEmpty(),
            action = action.toApp(),
            isMainButton = isMainButton,
            floatingButton = floatingButton,
            contentPrice = contentPrice,
        )
    }

    /**
     * Buys the content held by selectedContentIdObserveProvider, not the contentId of the clicked
     * button. A user who is not logged in is first sent to login, and the purchase goes ahead only
     * if that login succeeds.
     */
    private fun onPurchaseByCoinsClick() {
        multiCardCoroutineScope.launch {
            if (!inputMultiCardApi.isUserLogin()) {
                // The login callback starts its own coroutine in the same scope, so the roadmap
                // and the selected id are read after login, not before.
                outputMultiCardApi.navigateToLogin { isSuccessful ->
                    multiCardCoroutineScope.launch {
                        if (isSuccessful) {
                            paymentRoadMapObserveProvider.state.first()
                                .onPurchaseByCoins(selectedContentIdObserveProvider.state.first())
                        }
                    }
                }
            } else {
                paymentRoadMapObserveProvider.state.first()
                    .onPurchaseByCoins(selectedContentIdObserveProvider.state.first())
            }
        }
    }

    /**
     * Unlike the coins purchase, this resolves the selected card before checking login. A missing
     * data set, item list or card ends the coroutine silently.
     */
    private fun onPurchaseByMoneyClick() {
        multiCardCoroutineScope.launch {
            val dataMultiCard = multiCardObserveProvider.state.first().dataIfSuccess ?: return@launch
            val contentList = dataMultiCard.items ?: return@launch
            val selectedContentId = selectedContentIdObserveProvider.state.first()
            val content = contentList.tryFindCardById(selectedContentId) ?: return@launch
            if (!inputMultiCardApi.isUserLogin()) {
                // After a successful login, the card captured before login is bought, while the
                // roadmap is read fresh at that moment.
                outputMultiCardApi.navigateToLogin { isSuccessful ->
                    multiCardCoroutineScope.launch {
                        if (isSuccessful) {
                            paymentRoadMapObserveProvider.state.first().onPurchaseByMoney(content)
                        }
                    }
                }
            } else {
                paymentRoadMapObserveProvider.state.first().onPurchaseByMoney(content)
            }
        }
    }
}
