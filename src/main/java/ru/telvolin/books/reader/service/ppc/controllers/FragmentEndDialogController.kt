/*
 * Drives the end-of-fragment purchase dialog in the comics reader through two coroutines that
 * create() starts on scope. The first watches reading position and full-access state. When the
 * last page is reached without full access, it emits Loading, fetches the dialog model and
 * publishes Loaded or Error into the shared FragmentEndState. The second observes that state
 * together with the purchase process, sends analytics for each state and turns it into a
 * FragmentEndDialogUIState for the producer. Button callbacks route to purchase events, offers or
 * login, and closeDialog feeds Close back into the same state, which becomes Hidden.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.price
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.buttons.BaseButton
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.mappersui.mappers.generateDefaultDialogUi
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.reader.di.ComicsReaderOutputApi
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.entity.ComicsSubscribeButtonPlace
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogEventProducer
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogUIState
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogEventProvider
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndState
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseEvent
import ru.telvolin.books.reader.service.ppc.providers.PurchaseEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessObserveProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope
import ru.telvolin.books.ui.R

/**
 * Контроллер для управления нижним диалоговым окном конца главы.
 *
 * @property content [MediaContentWithAuthors].
 * @constructor Создайте контроллер для управления нижним диалоговым окном конца главы.
 * @param scope [ComicsCoroutineScope] контроллера.
 * @param readerScope [ComicsCoroutineScope] ридера.
 * @param fragmentEndDialogEventProducer [FragmentEndDialogEventProducer].
 * @param loginObserveProvider [LoginObserveProvider] для описания и отправки данных о статусе авторизации пользователя.
 * @param positionObserveProvider [PositionObserveProvider] предоставляет данные, при наблюдении,
 * о текущей позиции исходя из значений скроллов.
 * @param outputApi [ComicsReaderOutputApi] интерфейс выходного api.
 * @param inputApi [ComicsReaderInputApi] интерфейс входного api.
 * @param analyticsApi [ComicsReaderAnalyticsApi] интерфейс аналитики.
 * @param fullObserveProvider [FullObserveProvider] для описания и отправки данных о наличии полного доступа к контенту.
 * @param purchaseEventProvider [PurchaseEventProvider] интерфейс предоставляющий поток data-классов [PurchaseEvent].
 * @param purchaseProcessObserveProvider Поставщик для слушателя процесса покупки [PurchaseProcessObserveProvider]
 * @param purchaseProcessEventProvider [PurchaseProcessEventProvider] для управления событиями процесса покупки книги
 * @param fragmentEndDialogObserveProvider [FragmentEndDialogObserveProvider] предоставляет данные,
 * при наблюдении, полученые из интерфейса на отображение нижнего диалогового окна конца главы.
 * @param fragmentEndDialogEventProvider [FragmentEndDialogEventProvider] предоставляет информацию
 * о состоянии нижнего диалогового окна конца главы.
 */
@StabilityInferred(parameters = 0)
internal class FragmentEndDialogController(
    private val content: MediaContentWithAuthors,
    private val scope: ComicsCoroutineScope,
    private val readerScope: ComicsCoroutineScope,
    private val fragmentEndDialogEventProducer: FragmentEndDialogEventProducer,
    private val loginObserveProvider: LoginObserveProvider,
    private val positionObserveProvider: PositionObserveProvider,
    private val outputApi: ComicsReaderOutputApi,
    private val inputApi: ComicsReaderInputApi,
    private val analyticsApi: ComicsReaderAnalyticsApi,
    private val fullObserveProvider: FullObserveProvider,
    private val purchaseEventProvider: PurchaseEventProvider,
    private val purchaseProcessObserveProvider: PurchaseProcessObserveProvider,
    private val purchaseProcessEventProvider: PurchaseProcessEventProvider,
    private val fragmentEndDialogObserveProvider: FragmentEndDialogObserveProvider,
    private val fragmentEndDialogEventProvider: FragmentEndDialogEventProvider
) : ComicsController {

    /**
     * Returns right after launching both collectors, which then live as long as scope; each
     * further call launches another pair, so every state change would then be handled twice.
     */
    override suspend fun create() {
        scope.launch {
            // Null and repeated positions are dropped, and positions with pageCount 0 are skipped
            // so that an empty document (page 0 of 0) cannot pass the last-page check below.
            // Combining with fullObserveProvider re-evaluates the check when access changes, not
            // only when the page changes. For example, page 12 of 12 with isFull false triggers a
            // fetch, while page 11 of 12 or isFull true does not. Reading the current dialog value
            // skips re-triggering while a fetch has already set Loading.
            positionObserveProvider.state
                .filterNotNull()
                .distinctUntilChanged()
                .map { it.position }.filter { it.pageCount > 0 }
                .combine(fullObserveProvider.state) { position, isFull ->
                    PositionWithFull(position = position, isFull = isFull)
                }.filter {
                    (
                        it.position.page == it.position.pageCount &&
                            !it.isFull &&
                            fragmentEndDialogObserveProvider.fragmentEndDialog.value != FragmentEndState.Loading
                        )
                }.collect {
                    // The collector waits for the request to finish before taking the next
                    // combined value.
                    val data = getFragmentEndModal()
                    if (data != null) {
                        fragmentEndDialogEventProvider.emit(
                            FragmentEndState.Loaded(data)
                        )
                    } else {
                        // A null model means either no response or no data; Error is then shown as
                        // the generated default dialog in processFragmentEndState.
                        fragmentEndDialogEventProvider.emit(FragmentEndState.Error)
                    }
                }
        }
        // Обработка появления состояния с данными для диалогового окна конца фрагмента
        scope.launch {
            // onEach sits before combine, so analytics fire once per dialog state change and not
            // again when only the purchase process changes. combine emits nothing until both flows
            // have produced a value.
            fragmentEndDialogObserveProvider.fragmentEndDialog
                .onEach { sendFragmentEndDialogAnalyticEvent(content, it) }
                .combine(purchaseProcessObserveProvider.purchaseFlow) { fragmentEndData, purchaseProcess ->
                    fragmentEndData to purchaseProcess
                }.collect { (it, p) ->
                    val isLogin = loginObserveProvider.state.first()
                    // The login flag is a one-time snapshot taken at this emission, and later
                    // login changes reach the UI only with the next state or purchase emission.
                    processFragmentEndState(it, p, isLogin)
                }
        }
    }

    /**
     * Only Error and Loaded are reported. Error reports the fixed get_full_access text that
     * matches the default dialog. Loaded reports the main button text plus the additional button
     * text when that button exists, so the list holds one or two items.
     */
    private fun sendFragmentEndDialogAnalyticEvent(content: MediaContent, fragmentEndData: FragmentEndState) {
        if (fragmentEndData is FragmentEndState.Error) {
            analyticsApi.onFragmentEndShowed(content)
            analyticsApi.onBuyModalShowed(
                content,
                listOf(TextModel.ResourceText(R.string.get_full_access))
            )
        } else if (fragmentEndData is FragmentEndState.Loaded) {
            val mainTextButton = fragmentEndData.data.mainButton.text.toTextModel()
            val additionalTextButton = fragmentEndData.data.additionalButton?.text?.toTextModel()
            analyticsApi.onFragmentEndShowed(content)
            analyticsApi.onBuyModalShowed(content, listOfNotNull(mainTextButton, additionalTextButton))
        }
    }

    /**
     * Used only by the default dialog built for the Error state; it navigates directly through
     * outputApi rather than through purchaseEventProvider.
     */
    private fun onAcceptClick(isLogin: Boolean) {
        analyticsApi.onFragmentEndButtonClick(
            content,
            TextModel.ResourceText(R.string.get_full_access),
            null,
            ButtonAction.OPENOFFERS
        )
        closeDialog()
        if (isLogin) {
            outputApi.goToOffer(content, ComicsSubscribeButtonPlace.FragmentEndDialog)
        } else {
            outputApi.goToLogin()
        }
    }

    /**
     * Records the click with the later text and only closes, with no navigation.
     */
    private fun onDismissClick() {
        analyticsApi.onFragmentEndButtonClick(
            content,
            TextModel.ResourceText(R.string.later),
            null,
            ButtonAction.OPENOFFERS
        )
        closeDialog()
    }

    /**
     * Emission is launched on readerScope and is not awaited, so callers continue before Close is
     * published. Close then flows through the second collector in create() and becomes Hidden.
     */
    private fun closeDialog() {
        readerScope.launch {
            fragmentEndDialogEventProvider.emit(
                FragmentEndState.Close
            )
        }
    }

    /** Функция для получения данных внижнего диалогового окна конца главы. */
    private suspend fun getFragmentEndModal(): FragmentEndDialogModel? {
        // Emitting Loading first makes the position filter in create() ignore further last-page
        // hits until the result arrives; processFragmentEndState shows nothing for Loading.
        fragmentEndDialogEventProvider.emit(FragmentEndState.Loading)
        // Null when the call returns null or its data() is null.
        return inputApi.getFragmentEndModal(content.id)?.data()
    }

    /**
     * Shows the loaded dialog only while the purchase process is Init or Loading; every other
     * purchase state closes it.
     */
    private suspend fun emitFragmentEndDialog(model: FragmentEndDialogModel, purchaseProcess: PdfPurchaseEvent) {
        when (purchaseProcess) {
            is PdfPurchaseEvent.Init -> {
                // The click lambdas call mapButtonCallBack, which launches its own coroutine on
                // scope, so the UI callback returns at once.
                val entity = model.toUi(
                    onMainButtonClick = { model.mainButton.mapButtonCallBack() },
                    onAdditionalCLick = {
                        model.additionalButton?.mapButtonCallBack()
                    },
                    isPurchaseByMoneyLoading = false,
                    isPurchaseByCoinsLoading = false,
                    onDismissRequest = { onDismissClick() }
                )
                fragmentEndDialogEventProducer.emit(FragmentEndDialogUIState.FragmentEnd(entity))
            }
            is PdfPurchaseEvent.Loading -> {
                // Both loading flags are set together whichever payment method is running.
                val entity = model.toUi(
                    onMainButtonClick = { model.mainButton.mapButtonCallBack() },
                    onAdditionalCLick = {
                        model.additionalButton?.mapButtonCallBack()
                    },
                    isPurchaseByMoneyLoading = true,
                    isPurchaseByCoinsLoading = true,
                    onDismissRequest = { onDismissClick() }
                )
                fragmentEndDialogEventProducer.emit(FragmentEndDialogUIState.FragmentEnd(entity))
            }
            is PdfPurchaseEvent.PaymentAwait, PdfPurchaseEvent.Success -> {
                closeDialog()
            }
            is PdfPurchaseEvent.Error -> {
                // After closing, the purchase process is reset to Init, which re-emits through the
                // combine in create().
                closeDialog()
                purchaseProcessEventProvider.emit(PdfPurchaseEvent.Init)
            }
            is PdfPurchaseEvent.CancelPurchaseProcess, is PdfPurchaseEvent.StartPurchaseFlow -> {
                closeDialog()
            }
        }
    }

    /**
     * Maps the shared dialog state plus purchase process to a UI state; login status only matters
     * for the Error branch.
     */
    private suspend fun processFragmentEndState(
        fragmentEndState: FragmentEndState,
        purchaseProcess: PdfPurchaseEvent,
        isLogin: Boolean
    ) {
        when (fragmentEndState) {
            is FragmentEndState.Error -> {
                // isLogin is captured in the accept lambda, so onAcceptClick uses the login state
                // from when this dialog was built.
                val generatedUiModel = generateDefaultDialogUi(
                    isLogin,
                    false,
                    { onAcceptClick(isLogin) },
                    { onDismissClick() }
                )
                fragmentEndDialogEventProducer.emit(FragmentEndDialogUIState.FragmentEnd(generatedUiModel))
            }
            // Init and Loading emit nothing, so whatever UI state was emitted last stays on
            // screen.
            FragmentEndState.Init -> {}
            is FragmentEndState.Loaded ->
                emitFragmentEndDialog(fragmentEndState.data, purchaseProcess)
            FragmentEndState.Loading -> {}
            FragmentEndState.Close ->
                fragmentEndDialogEventProducer.emit(
                    FragmentEndDialogUIState.Hidden
                )
        }
    }

    /**
     * Every handled action records analytics first, then checks login where needed; actions
     * outside this list do nothing, not even analytics.
     */
    private fun BaseButton.mapButtonCallBack() {
        scope.launch {
            when (this@mapButtonCallBack.action) {
                ButtonAction.PURCHASEBYMONEY -> {
                    // The price may be null and is passed both to analytics and to BuyByMoney
                    // unchanged.
                    val price = this@mapButtonCallBack.price
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        this@mapButtonCallBack.text.toTextModel(),
                        price?.value,
                        this@mapButtonCallBack.action
                    )
                    val isLogin = loginObserveProvider.state.first()
                    if (isLogin) {
                        purchaseEventProvider.emit(
                            PurchaseEvent.BuyByMoney(
                                price = price
                            )
                        )
                    } else {
                        goToLogin()
                    }
                }
                ButtonAction.PURCHASEBYCOINS -> {
                    // Coin purchases report a fixed value of 1f instead of a price.
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        this@mapButtonCallBack.text.toTextModel(),
                        1f,
                        this@mapButtonCallBack.action
                    )
                    val isLogin = loginObserveProvider.state.first()
                    // Unlike OPENOFFERS, the purchase branches do not close the dialog here; the
                    // purchase process state closes it later through emitFragmentEndDialog.
                    if (isLogin) {
                        purchaseEventProvider.emit(
                            PurchaseEvent.BuyByCoins
                        )
                    } else {
                        goToLogin()
                    }
                }

                ButtonAction.OPENFRAGMENTCONTENT -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        this@mapButtonCallBack.text.toTextModel(),
                        null,
                        this@mapButtonCallBack.action
                    )
                    val isLogin = loginObserveProvider.state.first()
                    // The dialog is closed before the subscription refresh, and the same steps
                    // repeat for OPENCONTENT.
                    if (isLogin) {
                        closeDialog()
                        inputApi.getClientSubscriptions()
                    } else {
                        goToLogin()
                    }
                }
                ButtonAction.OPENCONTENT -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        this@mapButtonCallBack.text.toTextModel(),
                        null,
                        this@mapButtonCallBack.action
                    )
                    val isLogin = loginObserveProvider.state.first()
                    if (isLogin) {
                        closeDialog()
                        inputApi.getClientSubscriptions()
                    } else {
                        goToLogin()
                    }
                }
                // Routes offers through purchaseEventProvider with the FragmentEndDialog place,
                // unlike onAcceptClick, which calls outputApi.goToOffer directly.
                ButtonAction.OPENOFFERS -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        this@mapButtonCallBack.text.toTextModel(),
                        null,
                        this@mapButtonCallBack.action
                    )
                    val isLogin = loginObserveProvider.state.first()
                    if (isLogin) {
                        closeDialog()
                        purchaseEventProvider.emit(
                            PurchaseEvent.OpenOffers(
                                ComicsSubscribeButtonPlace.FragmentEndDialog
                            )
                        )
                    } else {
                        goToLogin()
                    }
                }
                ButtonAction.LOGIN -> {
                    analyticsApi.onFragmentEndButtonClick(
                        content,
                        this@mapButtonCallBack.text.toTextModel(),
                        null,
                        this@mapButtonCallBack.action
                    )
                    // Sends the user to login without checking the current login state.
                    goToLogin()
                }
                else -> {}
            }
        }
    }

    /**
     * The callback passed to login navigation refetches the dialog model and publishes Loaded or
     * Error. This path emits no Loading first, so the position filter is not blocked during this
     * fetch.
     */
    private fun goToLogin() {
        closeDialog()
        outputApi.goToLogin {
            scope.launch {
                inputApi.getFragmentEndModal(content.id)?.data()?.let {
                    fragmentEndDialogEventProvider.emit(
                        FragmentEndState.Loaded(
                            it
                        )
                    )
                } ?: run { fragmentEndDialogEventProvider.emit(FragmentEndState.Error) }
            }
        }
    }
}
