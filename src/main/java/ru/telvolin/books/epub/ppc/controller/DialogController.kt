/*
 * Turns fragment-end, dialog-state and purchase flows into DialogUiState values for the reader and
 * handles the resulting button clicks. create starts three coroutines in EpubCoroutineScope: one
 * closes the fragment-end dialog on purchase Error, StartPurchaseFlow or Success; one combines the
 * fragment-end state, the dialog state without RemoveNote and the purchase state into the
 * fragment-end dialog; and one renders note-removal confirmations. Button callbacks send analytics
 * first, then check login and either emit purchase or subscription events or route to login.
 * Closing always emits Close to the fragment-end provider and Hidden to the dialog state.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.ppc.producer.DialogUiState
import ru.telvolin.books.epub.ppc.provider.DialogState
import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.core.utils.getPrice
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.buttons.BaseButton
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.di.api.EpubOfferPlace
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.epub.ppc.producer.DialogUiEventProducer
import ru.telvolin.books.epub.ppc.provider.CommonEvent
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider
import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider
import ru.telvolin.books.epub.ppc.provider.DialogStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogEventProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogObserveProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndState
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseEvent
import ru.telvolin.books.epub.ppc.provider.PurchaseEventProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.mappersui.mappers.generateDefaultDialogUi
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.ui.R

/**
 * Переводит [DialogState] в [DialogUiState], получая данные для диалога окончания фрагмента
 * через [getFragmentEndDialogUiData]; если данных нет, диалог скрывается
 */
internal fun DialogState.toUiDialog(
    getFragmentEndDialogUiData: () -> FragmentEndDialogUiEntity?
): DialogUiState = when (this) {
    is DialogState.FragmentEnd -> {
        // The builder is called only for FragmentEnd, so other states never read the fragment-end
        // data here.
        val info = getFragmentEndDialogUiData()

        // A null result, as processFragmentEndDialog returns for Close, Init or Loading, hides the
        // dialog.
        if (info == null) DialogUiState.Hidden else DialogUiState.FragmentEnd(info)
    }
    else -> {
        // Every other state maps to Hidden; RemoveNote gets its own UI from the third collector in
        // DialogController.create.
        if (this is DialogState.Hidden) DialogUiState.Hidden
        else DialogUiState.Hidden
    }
}

/**
 * Holds no mutable state of its own; all dialog state lives in the injected providers, and every
 * click handler writes back to them or to the output, input and analytics APIs.
 */
class DialogController(
    private val content: MediaContentWithAuthors,
    private val commonStateEventProvider: CommonStateEventProvider,
    private val coroutineScope: EpubCoroutineScope,
    private val dialogUiEventProducer: DialogUiEventProducer,
    private val outputApi: EpubOutputApi,
    private val analyticsApi: EpubAnalyticsApi,
    private val fragmentEndDialogObserveProvider: FragmentEndDialogObserveProvider,
    private val fragmentEndDialogEventProvider: FragmentEndDialogEventProvider,
    private val dialogStateEventProvider: DialogStateEventProvider,
    private val dialogStateObserveProvider: DialogStateObserveProvider,
    private val purchaseProcessObserveProvider: PurchaseProcessObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val purchaseEventProvider: PurchaseEventProvider,
    private val inputApi: EpubInputApi,
    private val quotesService: QuotesService
) : Controller {
    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // Any of these three purchase events closes the fragment-end dialog, so it does not
            // remain open once a purchase starts, fails or succeeds.
            purchaseProcessObserveProvider.purchaseFlow.collect { purchaseEvent ->
                if (purchaseEvent is EpubPurchaseEvent.Error ||
                    purchaseEvent is EpubPurchaseEvent.StartPurchaseFlow ||
                    purchaseEvent is EpubPurchaseEvent.Success
                ) {
                    closeFragmentEndDialogDialog()
                }
            }
        }
        coroutineScope.launch {
            val fragmentEndDialogFlow = fragmentEndDialogObserveProvider.fragmentEndDialog
                .onEach {
                    // Analytics fires once per fragment-end emission, and only if the dialog is
                    // FragmentEnd at that moment; a later switch of the dialog state to
                    // FragmentEnd alone sends nothing.
                    if (dialogStateObserveProvider.dialogStateFlow.value == DialogState.FragmentEnd) {
                        sendFragmentEndDialogAnalyticEvent(content, it)
                    }
                }
            // Because RemoveNote is dropped here, combine keeps the previous dialog state while a
            // note dialog is open, so a fragment-end or purchase emission in that time is rendered
            // against that older state.
            val dialogStateFlow = dialogStateObserveProvider.dialogStateFlow
                // Диалог удаления заметки обрабатывается отдельно
                .filterNot { it is DialogState.RemoveNote }

            // combine emits nothing until all three flows have emitted once, then re-emits with
            // the latest three values whenever any of them changes.
            combine(
                fragmentEndDialogFlow,
                dialogStateFlow,
                purchaseProcessObserveProvider.purchaseFlow,
                ::FragmentEndSnapshot
            ).collect {
                // Built for every snapshot, even when the dialog state is not FragmentEnd; for
                // Error this suspends on the login flow before the UI state is emitted.
                val buildDialogs = processFragmentEndDialog(
                    fragmentState = it.fragmentEndState,
                    purchaseEvent = it.epubPurchaseEvent
                )
                val uiState = it.dialogState.toUiDialog {
                    buildDialogs
                }
                dialogUiEventProducer.emit(uiState)
            }
        }
        coroutineScope.launch {
            // Отдельно обрабатываем диалог удаления заметки
            dialogStateObserveProvider.dialogStateFlow
                .filterIsInstance<DialogState.RemoveNote>()
                .collect {
                    // Each RemoveNote emission yields a dialog bound to that note's content and
                    // quote; closing only hides it, removing also deletes the quote.
                    val uiState = DialogUiState.RemoveNote(
                        remove = { onRemoveNoteClick(it.content, it.quote) },
                        close = this@DialogController::onSaveNoteClicked
                    )
                    dialogUiEventProducer.emit(uiState)
                }
        }
    }

    /**
     * Reports a shown fragment end together with the buy modal's button texts; Init, Loading and
     * Close report nothing.
     */
    private fun sendFragmentEndDialogAnalyticEvent(
        content: MediaContent,
        fragmentEndData: FragmentEndState
    ) {
        when (fragmentEndData) {
            is FragmentEndState.Error -> {
                analyticsApi.onFragmentEndShowed(content)
                // For Error a single button text, get_full_access, is reported, matching the text
                // onAcceptClick sends on click.
                val buyButtonText =
                    TextModel.ResourceText(ru.telvolin.books.ui.R.string.get_full_access)
                analyticsApi.onBuyModalShowed(content, listOf(buyButtonText))
            }

            is FragmentEndState.Loaded -> {
                val mainButtonText = fragmentEndData.data.mainButton.text.toTextModel()
                // listOfNotNull drops the additional button when it is absent, so one or two texts
                // are reported.
                val expandButtonText = fragmentEndData.data.additionalButton?.text?.toTextModel()
                analyticsApi.onFragmentEndShowed(content)
                analyticsApi.onBuyModalShowed(
                    content,
                    listOfNotNull(mainButtonText, expandButtonText)
                )
            }

            is FragmentEndState.Init,
            is FragmentEndState.Loading,
            is FragmentEndState.Close -> Unit
        }
    }

    /**
     * Builds the fragment-end dialog content: Loaded maps the server model, Error builds a default
     * dialog, and the remaining states yield null.
     */
    private suspend fun processFragmentEndDialog(
        fragmentState: FragmentEndState,
        purchaseEvent: EpubPurchaseEvent
    ): FragmentEndDialogUiEntity? {
        return when (fragmentState) {
            is FragmentEndState.Loaded -> processFragmentEndData(
                data = fragmentState.data,
                purchaseEvent = purchaseEvent
            )

            is FragmentEndState.Error -> {
                // Reads the current login state once with first(); the dialog is not rebuilt when
                // login later changes unless another combined source re-emits.
                val isLoggedIn = loginObserveProvider.flow.first()
                generateDefaultDialogUi(
                    isLogin = isLoggedIn,
                    isAudio = false,
                    onAcceptCLick = this::onAcceptClick,
                    onDismissClick = this::onDismissClick
                )
            }

            is FragmentEndState.Close,
            is FragmentEndState.Init,
            is FragmentEndState.Loading -> null
        }
    }

    private fun processFragmentEndData(data: FragmentEndDialogModel, purchaseEvent: EpubPurchaseEvent): FragmentEndDialogUiEntity {
        // While the purchase event equals Loading, both the money and coin buttons are marked as
        // loading; otherwise the defaults of toUi apply.
        return if (purchaseEvent == EpubPurchaseEvent.Loading) {
            data.toUi(
                onMainButtonClick = { mapButtonCallBack(data.mainButton) },
                onAdditionalCLick = { data.additionalButton?.let { mapButtonCallBack(it) } },
                onDismissRequest = this::onDismissClick,
                isPurchaseByMoneyLoading = true,
                isPurchaseByCoinsLoading = true,
            )
        } else {
            data.toUi(
                onMainButtonClick = { mapButtonCallBack(data.mainButton) },
                onAdditionalCLick = { data.additionalButton?.let { mapButtonCallBack(it) } },
                onDismissRequest = this::onDismissClick,
            )
        }
    }

    /**
     * Runs in a coroutine because the login check suspends; each handled action sends its click
     * analytics before anything else, and unlisted actions do nothing at all.
     */
    private fun mapButtonCallBack(button: BaseButton) {
        coroutineScope.launch {
            when (button.action) {
                ButtonAction.PURCHASEBYMONEY -> {
                    // The price may be null; analytics gets price?.value while BuyByMoney receives
                    // the price as is.
                    val price = button.getPrice()
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = price?.value,
                        buttonAction = button.action
                    )
                    if (loginObserveProvider.flow.first()) {
                        purchaseEventProvider.emit(PurchaseEvent.BuyByMoney(price))
                    } else {
                        goToLogin()
                    }
                }

                ButtonAction.PURCHASEBYCOINS -> {
                    // Coin purchases report a fixed contentPrice of 1f instead of a price read
                    // from the button.
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = 1f,
                        buttonAction = button.action
                    )
                    if (loginObserveProvider.flow.first()) {
                        purchaseEventProvider.emit(PurchaseEvent.BuyByCoins)
                    } else {
                        goToLogin()
                    }
                }

                // OPENFRAGMENTCONTENT and OPENCONTENT behave alike: close the dialog, then call
                // getClientSubscriptions on the input API.
                ButtonAction.OPENFRAGMENTCONTENT -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = null,
                        buttonAction = button.action
                    )
                    if (loginObserveProvider.flow.first()) {
                        closeFragmentEndDialogDialog()
                        inputApi.getClientSubscriptions()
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
                    if (loginObserveProvider.flow.first()) {
                        closeFragmentEndDialogDialog()
                        inputApi.getClientSubscriptions()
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
                    if (loginObserveProvider.flow.first()) {
                        closeFragmentEndDialogDialog()
                        // The close above runs in its own coroutine and is not awaited before
                        // OpenOffers is emitted with FragmentEndDialog as the place.
                        purchaseEventProvider.emit(PurchaseEvent.OpenOffers(EpubOfferPlace.FragmentEndDialog))
                    } else {
                        goToLogin()
                    }
                }

                // LOGIN skips the login check and goes straight to goToLogin.
                ButtonAction.LOGIN -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content = content,
                        buttonText = button.text.toTextModel(),
                        contentPrice = null,
                        buttonAction = button.action
                    )
                    goToLogin()
                }

                else -> Unit
            }
        }
    }

    /**
     * Emits Close to the fragment-end provider before Hidden to the dialog state, inside a new
     * coroutine, so callers continue without waiting; either value makes the combine in create
     * emit Hidden.
     */
    private fun closeFragmentEndDialogDialog() {
        coroutineScope.launch {
            fragmentEndDialogEventProvider.emit(FragmentEndState.Close)
            dialogStateEventProvider.emit(DialogState.Hidden)
        }
    }

    /**
     * Reports the accept click under the OPENOFFERS action with the get_full_access text, emits
     * CommonEvent.OnSubscribe for FragmentEndDialog, then closes the dialog.
     */
    private fun onAcceptClick() {
        coroutineScope.launch {
            val cost = TextModel.ResourceText(ru.telvolin.books.ui.R.string.get_full_access)
            analyticsApi.onFragmentEndButtonClick(
                content = content,
                buttonText = cost,
                contentPrice = null,
                buttonAction = ButtonAction.OPENOFFERS
            )
            commonStateEventProvider.emit(CommonEvent.OnSubscribe(EpubOfferPlace.FragmentEndDialog))
            closeFragmentEndDialogDialog()
        }
    }

    /**
     * Dismissal is also reported with the OPENOFFERS action, told apart from accept only by the
     * later button text.
     */
    private fun onDismissClick() {
        val buttonName = TextModel.ResourceText(ru.telvolin.books.ui.R.string.later)
        analyticsApi.onFragmentEndButtonClick(
            content = content,
            buttonText = buttonName,
            contentPrice = null,
            buttonAction = ButtonAction.OPENOFFERS
        )
        closeFragmentEndDialogDialog()
    }

    /**
     * Deletes the quote through QuotesService, logs the deletion with NoteBookBase as its origin
     * and hides the dialog.
     */
    private fun onRemoveNoteClick(
        content: MediaContentWithAuthors,
        quote: QuoteFull
    ) {
        quotesService.remove(content, quote, true)
        analyticsApi.onDeleteNote(content, OpenFrom.NoteBookBase)
        dialogStateEventProvider.emit(DialogState.Hidden)
    }

    /**
     * Keeping the note only hides the dialog.
     */
    private fun onSaveNoteClicked() {
        dialogStateEventProvider.emit(DialogState.Hidden)
    }

    /**
     * Closes the dialog before opening login; the login callback reloads the fragment-end model
     * for content.id whatever isOk holds.
     */
    private fun goToLogin() {
        closeFragmentEndDialogDialog()
        outputApi.goToLogin { isOk ->
            coroutineScope.launch {
                // A null response or a null data() result emits Error, otherwise Loaded; the
                // combine in create shows it only while the dialog state is FragmentEnd.
                val model = inputApi.getFragmentEndModal(content.id)?.data()
                if (model != null) {
                    fragmentEndDialogEventProvider.emit(FragmentEndState.Loaded(model))
                } else {
                    fragmentEndDialogEventProvider.emit(FragmentEndState.Error)
                }
            }
        }
    }
}
