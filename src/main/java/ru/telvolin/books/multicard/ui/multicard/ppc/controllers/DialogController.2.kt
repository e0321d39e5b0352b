package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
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
import ru.telvolin.books.ui.R

/**
 * Turns each DialogType from dialogObserveProvider into a DialogStateData with its callbacks.
 * Every callback launches in multiCardCoroutineScope and hides the dialog by emitting
 * DialogStateData.Hidden.
 */
internal class DialogController(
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
        // Collection is tied to repeatOnLifecycleProvider, so dialog types are only turned into
        // dialog state while this block runs.
        repeatOnLifecycle(repeatOnLifecycleProvider) {
            dialogObserveProvider.state.collect { dialogType ->
                when (dialogType) {
                    is DialogType.Subscription -> {
                        // Buying a single item only closes the dialog, the same as dismissing it.
                        // Only "all rights" goes on to the offer.
                        dialogStateEventProducer.emit(
                            DialogStateData.SubscriptionDialog(
                                onDismissRequest = ::hideSubscriptionDialog,
                                onAllRightsClick = ::goToSubscription,
                                onBuySingleClick = ::hideSubscriptionDialog,
                            )
                        )
                    }

                    is DialogType.DownloadLogin -> {
                        dialogStateEventProducer.emit(
                            DialogStateData.DownloadDialog(
                                onEnter = ::goToLogin,
                                onCancel = ::onCancelLogin,
                            )
                        )
                    }

                    is DialogType.Adult -> {
                        dialogStateEventProducer.emit(
                            DialogStateData.AdultDialog(
                                onClickAdultAgreeYes = ::onClickAdultAgreeYes,
                                onClickAdultAgreeNo = ::onClickAdultAgreeNo,
                            )
                        )
                    }

                    is DialogType.DownloadDelete -> {
                        dialogStateEventProducer.emit(
                            DialogStateData.DeleteDialog(
                                content = dialogType.content,
                                onClickDelete = ::onDeleteContent,
                                onDismissRequest = ::hideDeleteBookDialog
                            )
                        )
                    }

                    is DialogType.LoginContentDialog -> {
                        // The eventContent from toUi is captured in the click lambda, so the login
                        // analytics report this dialog's source rather than DOWNLOAD.
                        val data = dialogType.unAuthorizeType.toUi()
                        dialogStateEventProducer.emit(
                            DialogStateData.LoginContentDialog(
                                text = data.text,
                                onClickDelete = { goToLoginContent(data.eventContent) },
                                onDismissRequest = ::onCancelLoginContent,
                            )
                        )
                    }

                    // Dismissing still sends analytics, labelled with the "not now" button text.
                    DialogType.PublisherNoAccessDialog -> dialogStateEventProducer.emit(
                        DialogStateData.PublisherSubscriptionDialog(
                            onClickConfirmDialog = ::onPublisherAccessSubscriptions,
                            onDismissRequest = {
                                onPublisherNotNow(
                                    TextModel.ResourceText(R.string.ui_publisher_access_not_now)
                                )
                            }
                        )
                    )
                    // Dismissing this dialog is reported with the "yes" button text, not the "not
                    // now" one.
                    DialogType.PublisherDialog -> dialogStateEventProducer.emit(
                        DialogStateData.PublisherDialog(
                            onDismissRequest = {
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

    private fun goToSubscription() {
        multiCardCoroutineScope.launch {
            dialogHide()
            // The dialog is already hidden at this point. If the card state is not a success, or
            // no item matches the initial content id, the coroutine ends without navigating.
            val multiCardState = multiCardObserveProvider.state.first()
                .dataIfSuccess ?: return@launch
            // card whose id matches the content the screen was opened with
            val item = multiCardState.items
                ?.find { it.id == initContentObserveProvider.state.first() }
                ?: return@launch
            // Buttons are refreshed only when the callback reports true, meaning a subscription
            // was completed.
            outputMultiCardApi.goToClientOffer(
                cardState = item,
                buttonPlace = MultiCardSubscribeButtonPlace.GetFullAccessFromDownloadDialog,
                afterSubscriptionCallback = { if (it) onNeedUpdateButtons() },
            )
        }
    }

    private fun onClickAdultAgreeYes() {
        multiCardCoroutineScope.launch {
            dialogHide()
            // The new value is written before getAdultShowState is read, so the emitted state
            // reflects this change.
            inputMultiCardApi.setAdultContentShow(false)
            adultEventProvider.emit(inputMultiCardApi.getAdultShowState())
        }
    }

    private fun onClickAdultAgreeNo() {
        multiCardCoroutineScope.launch {
            dialogHide()
            // Navigates back after the dialog is hidden, so no dialog state remains for the screen
            // being left.
            back(clew)
        }
    }

    private fun onDeleteContent(content: Content) {
        multiCardCoroutineScope.launch {
            // Removal runs first, so the dialog stays visible until removeContent returns.
            inputMultiCardApi.removeContent(content)
            dialogHide()
        }
    }

    private fun hideDeleteBookDialog() {
        multiCardCoroutineScope.launch {
            dialogHide()
        }
    }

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
     * Launched on the scope because the subscription callback is a plain lambda and emit suspends.
     */
    private fun onNeedUpdateButtons() {
        multiCardCoroutineScope.launch {
            updateButtonEventProvider.emit(Unit)
        }
    }

    private fun onPublisherAccessSubscriptions() {
        multiCardCoroutineScope.launch {
            dialogHide()
            // Same lookup as in goToSubscription. A missing item skips both the analytics and the
            // navigation.
            val multiCardState = multiCardObserveProvider.state.first()
                .dataIfSuccess ?: return@launch
            val item = multiCardState.items
                ?.find { it.id == initContentObserveProvider.state.first() }
                ?: return@launch
            analyticMultiCardApi.onMifWithoutSubscriptionButtonsTap(
                state = item,
                buttonText = TextModel.ResourceText(R.string.ui_publisher_access_subscribe)
            )
            outputMultiCardApi.goToClientOffer(
                cardState = item,
                buttonPlace = MultiCardSubscribeButtonPlace.MifDialog,
                afterSubscriptionCallback = { if (it) onNeedUpdateButtons() },
            )
        }
    }

    /**
     * Unlike the other handlers, analytics are sent before hiding. The dialog is hidden even when
     * no matching item is found.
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
                        state = it,
                        buttonText = buttonText,
                    )
                }
            dialogHide()
        }
    }

    /**
     * Emitting Hidden replaces whatever dialog state was shown last.
     */
    private suspend fun dialogHide() {
        dialogStateEventProducer.emit(DialogStateData.Hidden)
    }
}
