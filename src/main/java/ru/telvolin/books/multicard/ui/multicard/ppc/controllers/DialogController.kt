/*
 * Shows the multi-card screen's dialogs and runs their button actions. Dialog requests are
 * collected from dialogObserveProvider, and for each one a DialogStateData goes to
 * dialogStateEventProducer with callbacks bound to the private handlers. Each button handler
 * launches in multiCardCoroutineScope, emits Hidden to close the dialog, and logs analytics,
 * navigates or calls inputMultiCardApi. The subscription handlers find the current card by
 * matching the initial content id against the loaded items, and a positive offer result triggers a
 * button refresh through updateButtonEventProvider.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.MultiCardSubscribeButtonPlace
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateData
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogType
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonEventProvider
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope

/**
 * Получение текста по типу [UnAuthorizeType]
 */
private fun UnAuthorizeType.toUi(): LoginContentData = when (this) {
    // All four branches use the add_to_collection_login template and differ only in the inserted
    // action string and the analytics event reported on login.
    UnAuthorizeType.WISH_CONTENT -> LoginContentData(
        eventContent = MultiCardUiEventContent.WHISH,
        text = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(R.string.add_to_wish))
    )
    UnAuthorizeType.WISH_COLLECTION -> LoginContentData(
        eventContent = MultiCardUiEventContent.ADD_TO_FAVORITES,
        text = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(R.string.add_collection_to_wish))
    )
    UnAuthorizeType.DONE -> LoginContentData(
        eventContent = MultiCardUiEventContent.DONE,
        text = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(R.string.add_to_done))
    )
    UnAuthorizeType.RATE -> LoginContentData(
        eventContent = MultiCardUiEventContent.RATE,
        text = UiText.ResourceTextComplex(R.string.add_to_collection_login, ResourceTextTypeUi.ResourceUi(R.string.multi_card_rating_login_dialog))
    )
}

/**
 * Keeps no state of its own; the current card and content id are read from the injected providers
 * when a handler runs.
 */
class DialogController(
    private val initContentObserveProvider: InitContentObserveProvider,
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val dialogObserveProvider: DialogObserveProvider,
    private val dialogStateEventProducer: DialogStateEventProducer,
    private val adultEventProvider: AdultEventProvider,
    private val updateButtonEventProvider: UpdateButtonEventProvider,
    private val multiCardCoroutineScope: MultiCardCoroutineScope,
    private val analyticMultiCardApi: AnalyticMultiCardApi,
    private val outputMultiCardApi: OutputMultiCardApi,
    private val inputMultiCardApi: InputMultiCardApi,
    private val clew: ComposeClew,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    override suspend fun create() {
        // The collection runs inside the provider's repeatOnLifecycle block, so the lifecycle
        // rules of that provider decide when dialog requests are observed.
        repeatOnLifecycleProvider.repeatOnLifecycle {
            dialogObserveProvider.state.collect { dialogType ->
                when (dialogType) {
                    is DialogType.Subscription -> {
                        // Dismissing and Cancel both go to hideSubscriptionDialog, so tapping
                        // outside behaves like Cancel.
                        dialogStateEventProducer.emit(
                            DialogStateData.SubscriptionDialog(
                                onDismissRequest = ::hideSubscriptionDialog,
                                onSubscribeClick = ::goToSubscription,
                                onCancelClick = ::hideSubscriptionDialog,
                            )
                        )
                    }

                    is DialogType.DownloadLogin -> {
                        // Cancel here also calls inputMultiCardApi.onCancelLogin, not only hides
                        // the dialog.
                        dialogStateEventProducer.emit(
                            DialogStateData.DownloadDialog(
                                onLoginClick = ::goToLogin,
                                onCancelClick = ::onCancelLogin,
                            )
                        )
                    }

                    is DialogType.Adult -> {
                        dialogStateEventProducer.emit(
                            DialogStateData.AdultDialog(
                                onYesClick = ::onClickAdultAgreeYes,
                                onNoClick = ::onClickAdultAgreeNo,
                            )
                        )
                    }

                    is DialogType.DownloadDelete -> {
                        // The content travels in the dialog state and comes back as the onDelete
                        // argument; nothing is removed until the user confirms.
                        dialogStateEventProducer.emit(
                            DialogStateData.DeleteDialog(
                                content = dialogType.content,
                                onDelete = ::onDeleteContent,
                                onCancelClick = ::hideDeleteBookDialog
                            )
                        )
                    }

                    is DialogType.LoginContentDialog -> {
                        // The type is mapped once, and the login lambda captures data.eventContent
                        // so the analytics event matches the text shown.
                        val data = dialogType.unAuthorizeType.toUi()
                        dialogStateEventProducer.emit(
                            DialogStateData.LoginContentDialog(
                                text = data.text,
                                onLoginClick = { goToLoginContent(data.eventContent) },
                                onCancelClick = ::onCancelLoginContent,
                            )
                        )
                    }

                    // Both publisher dialogs report through onPublisherNotNow and differ only in
                    // the button text sent to analytics.
                    DialogType.PublisherNoAccessDialog -> dialogStateEventProducer.emit(
                        DialogStateData.PublisherSubscriptionDialog(
                            onSubscribeClick = ::onPublisherAccessSubscriptions,
                            onNotNowClick = {
                                onPublisherNotNow(
                                    TextModel.ResourceText(R.string.ui_publisher_access_not_now)
                                )
                            }
                        )
                    )
                    DialogType.PublisherDialog -> dialogStateEventProducer.emit(
                        DialogStateData.PublisherDialog(
                            onSkipClick = {
                                onPublisherNotNow(
                                    TextModel.ResourceText(R.string.ui_publisher_dialog_yes)
                                )
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Order is hide, then log a login click with DOWNLOAD as the event content, then navigate.
     */
    private fun goToLogin() {
        multiCardCoroutineScope.launch {
            dialogHide()
            analyticMultiCardApi.onLoginButtonClick(true, MultiCardUiEventContent.DOWNLOAD)
            outputMultiCardApi.navigateToLogin()
        }
    }

    private fun onCancelLogin() {
        multiCardCoroutineScope.launch {
            dialogHide()
            inputMultiCardApi.onCancelLogin()
        }
    }

    private fun hideSubscriptionDialog() {
        multiCardCoroutineScope.launch {
            dialogHide()
        }
    }

    /**
     * Reads one snapshot of the card state and initial id with first(); if the state is not a
     * success or no item matches, it returns quietly with the dialog already hidden. Example:
     * items with ids 5 and 7 and initial id 7 send the item with id 7 to the offer.
     */
    private fun goToSubscription() {
        multiCardCoroutineScope.launch {
            dialogHide()
            val multiCardState = multiCardObserveProvider.state.first()
                .dataIfSuccess ?: return@launch
            // card whose id matches the content the screen was opened with
            val item = multiCardState.items
                ?.find { it.id == initContentObserveProvider.state.first() }
                ?: return@launch
            // A true result asks observers to rebuild the buttons; false leaves them as they are.
            outputMultiCardApi.goToClientOffer(
                content = item,
                buttonPlace = MultiCardSubscribeButtonPlace.GetFullAccessFromDownloadDialog,
                onResult = { if (it) onNeedUpdateButtons() },
            )
        }
    }

    private fun onClickAdultAgreeYes() {
        multiCardCoroutineScope.launch {
            dialogHide()
            // Writes false through setAdultContentShow, then reads adultShowState after that write
            // and passes it to adultEventProvider.
            inputMultiCardApi.setAdultContentShow(false)
            adultEventProvider.emit(inputMultiCardApi.adultShowState)
        }
    }

    private fun onClickAdultAgreeNo() {
        multiCardCoroutineScope.launch {
            dialogHide()
            // Declining leaves the card by going back.
            clew.back()
        }
    }

    /**
     * Unlike the other handlers, the dialog is hidden only after removeContent returns.
     */
    private fun onDeleteContent(content: Content) {
        multiCardCoroutineScope.launch {
            inputMultiCardApi.removeContent(content)
            dialogHide()
        }
    }

    private fun hideDeleteBookDialog() {
        multiCardCoroutineScope.launch {
            dialogHide()
        }
    }

    /**
     * Same steps as goToLogin, but the event content comes from the UnAuthorizeType mapping.
     */
    private fun goToLoginContent(eventContent: MultiCardUiEventContent) {
        multiCardCoroutineScope.launch {
            dialogHide()
            analyticMultiCardApi.onLoginButtonClick(true, eventContent)
            outputMultiCardApi.navigateToLogin()
        }
    }

    private fun onCancelLoginContent() {
        multiCardCoroutineScope.launch {
            dialogHide()
            inputMultiCardApi.onCancelLogin()
        }
    }

    /**
     * Only emits a Unit signal; the listeners of updateButtonEventProvider do the refresh.
     */
    private fun onNeedUpdateButtons() {
        multiCardCoroutineScope.launch {
            updateButtonEventProvider.emit(Unit)
        }
    }

    /**
     * Uses the same lookup as goToSubscription but logs the subscribe button tap before opening
     * the offer with MifDialog as the place.
     */
    private fun onPublisherAccessSubscriptions() {
        multiCardCoroutineScope.launch {
            dialogHide()
            val multiCardState = multiCardObserveProvider.state.first()
                .dataIfSuccess ?: return@launch
            val item = multiCardState.items
                ?.find { it.id == initContentObserveProvider.state.first() }
                ?: return@launch
            analyticMultiCardApi.onMifWithoutSubscriptionButtonsTap(
                content = item,
                buttonText = TextModel.ResourceText(R.string.ui_publisher_access_subscribe)
            )
            outputMultiCardApi.goToClientOffer(
                content = item,
                buttonPlace = MultiCardSubscribeButtonPlace.MifDialog,
                onResult = { if (it) onNeedUpdateButtons() },
            )
        }
    }

    /**
     * Unlike the other lookups, a missing card does not stop here: analytics is skipped and the
     * dialog is still hidden at the end.
     */
    private fun onPublisherNotNow(
        buttonText: TextModel
    ) {
        multiCardCoroutineScope.launch {
            val multiCardState = multiCardObserveProvider.state.first()
                .dataIfSuccess
            multiCardState?.items
                ?.find { it.id == initContentObserveProvider.state.first() }
                ?.let {
                    analyticMultiCardApi.onMifWithoutSubscriptionButtonsTap(
                        content = it,
                        buttonText = buttonText,
                    )
                }
            dialogHide()
        }
    }

    /**
     * Emitting Hidden is the only way any handler closes the current dialog.
     */
    private suspend fun dialogHide() {
        dialogStateEventProducer.emit(DialogStateData.Hidden)
    }
}
