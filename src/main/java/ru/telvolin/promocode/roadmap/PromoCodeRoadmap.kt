/*
 * Runs the promo code dialog flow: it opens the dialog, checks what the user types after a pause
 * in input, then activates the code or hands a book-discount code to the caller. The input text,
 * the bound content ID and the last check model are held in StateFlows. The single collector
 * started in init turns input changes into checks. Calls such as onTextChanged and onConfirmClick
 * run against these states, and inputApi, outputApi and the analytics API are called along the
 * way. Results reach the UI through observeCheckPromoCodeDialogState and
 * observePromoCodeActivation.
 */
package ru.telvolin.promocode.roadmap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.toText
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.promocodes.AdditionalDataModel
import ru.telvolin.books.entity.pojo.promocodes.CheckPromoCodeModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toDelimiter
import ru.telvolin.books.ui.compose.utils.toUiText

/**
 * Класс, которому делегируют обработку активации промокода.
 */
class PromoCodeRoadmap internal constructor(
    scope: CoroutineScope,
    private val inputApi: PromoCodeRoadmapInputApi,
    private val outputApi: PromoCodeRoadmapOutputApi,
    private val promoCodeRoadmapAnalyticsApi: PromoCodeRoadmapAnalyticsApi,
    private val analyticTarget: PromoCodeLocation,
) : PromoCodeRoadmapCallback, CoroutineScope by scope {

    /**
     * Фабрика для создания [PromoCodeRoadmap].
     */
    interface Factory {

        /**
         * Метод именно для создания фичи промокода.
         *
         * @param scope [CoroutineScope], к которому применяется логика
         */
        fun create(scope: CoroutineScope, analyticTarget: PromoCodeLocation): PromoCodeRoadmap
    }

    /**
     * Стейт проверки промокода.
     */
    private val checkPromoCodeDialogFlow = MutableStateFlow<CheckPromoCodeDialogState>(CheckPromoCodeDialogState.Close)

    /**
     * ЖЦ активации промокода.
     */
    private val activatePromoCodeFlow = flow<PromoCodeRoadmapResult>(FlowType.LISTENER)

    /**
     * Стейт значения поля ввода промокода.
     */
    private val promoCodeState = MutableStateFlow("")

    /**
     * Стейт ID книги для привязки промокода.
     */
    private val contentIdState = MutableStateFlow<Int?>(null)

    /**
     * Стейт полученной [CheckPromoCodeModel].
     */
    private val checkPromoCodeModelState = MutableStateFlow<CheckPromoCodeModel?>(null)

    /**
     * The collector is launched in the delegated scope, so it runs for as long as that scope is
     * active. Input changes are checked only while it runs.
     */
    init {
        // Проверка введённого промокода после паузы во вводе.
        launch {
            // Blank values reset the dialog at once and start no request. A code is checked only
            // after 1500 ms without changes. StateFlow skips equal values, so entering the same
            // code again starts no new check.
            promoCodeState
                .debounce { if (it.isBlank()) 0L else 1500L }
                .collect {
                    // Values that arrive while the dialog is closed are dropped. Clearing or
                    // closing therefore never produces a check or an error.
                    if (checkPromoCodeDialogFlow.value is CheckPromoCodeDialogState.Open) {
                        when {
                            it.isBlank() -> {
                                // A blank value resets the dialog to Base only when no request is
                                // in progress, so an active Loading state is kept.
                                if ((checkPromoCodeDialogFlow.value as? CheckPromoCodeDialogState.Open)?.isLoading() != true) {
                                    checkPromoCodeDialogFlow.emit(
                                        CheckPromoCodeDialogState.Open(DialogState.Base)
                                    )
                                }
                            }

                            // The length decides the case. For example, "ABCD" has 4 characters
                            // and is sent for checking, while "ABC" has 3 and gets the validation
                            // error below.
                            it.length > 3 -> checkPromoCode(it)

                            // The number 3 is passed as a format argument to the validation error
                            // text.
                            it.length <= 3 -> {
                                checkPromoCodeDialogFlow.emit(
                                    CheckPromoCodeDialogState.Open(
                                        dialogState = DialogState.Error(
                                            UiText.ResourceText(
                                                R.string.roadmap_validation_error,
                                                3,
                                            ),
                                        ),
                                    ),
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Метод для запуска фичи промокода.
     *
     * @param promoCode промокод
     * @param contentId ID контента для привязки промокода
     */
    fun startPromoCodeFeature(promoCode: String = "", contentId: Int? = null) {
        // The steps run in this order so that the dialog is already Open when the debounced code
        // reaches the collector. If it were not Open, the collector would ignore the code.
        launch {
            // A null contentId leaves the earlier value in place, so an ID bound by a previous
            // call is still sent with later checks and activations.
            contentId?.let { contentIdState.emit(it) }
            promoCodeRoadmapAnalyticsApi.onOpened(analyticTarget)
            checkPromoCodeDialogFlow.emit(
                CheckPromoCodeDialogState.Open()
            )
            // An empty prefill does not touch the field, so whatever promoCodeState held before
            // stays.
            if (promoCode.isNotBlank()) {
                promoCodeState.emit(promoCode)
            }
        }
    }

    /**
     * Метод, возвращающий [StateFlow] состояния окна проверки промокода.
     */
    override fun observeCheckPromoCodeDialogState(): StateFlow<CheckPromoCodeDialogState> {
        // Callers get a read-only view, so only this class can change the dialog state.
        return checkPromoCodeDialogFlow.asStateFlow()
    }

    /**
     * Метод, возвращающий [Flow] результата активации промокода.
     */
    fun observePromoCodeActivation(): Flow<PromoCodeRoadmapResult> = activatePromoCodeFlow.observe()

    /**
     * Метод для непосредственно активации промокода.
     */
    private fun activatePromoCode(promoCode: String) {
        // The dialog stays in Loading until both the request and the 1000 ms delay finish. This
        // keeps the loading state on screen for at least one second.
        launch {
            checkPromoCodeDialogFlow.emit(
                CheckPromoCodeDialogState.Open(
                    dialogState = DialogState.Loading,
                ),
            )

            // The result is stored in a var because the code after awaitAll needs it to decide
            // whether to finish the flow.
            var activatePromoCodeResult: Response<ServerData<Boolean>>? = null

            listOf(
                async { delay(1000) },
                async {
                    // contentIdState.value may be null when no content was bound.
                    activatePromoCodeResult = inputApi.activatePromoCode(promoCode, contentIdState.value)
                    when (val result = activatePromoCodeResult) {
                        is Response.Error -> {
                            // The error becomes a pair of text resources. The UI list joins the
                            // first part with a newline delimiter and then adds the second part.
                            val errorResources = result.error.toErrorType().toText()
                            promoCodeRoadmapAnalyticsApi.onActivateError(
                                buttonLocation = analyticTarget,
                                analyticsDataModel = checkPromoCodeModelState.value?.additionalData,
                                promoCode = promoCode,
                            )
                            checkPromoCodeDialogFlow.emit(
                                CheckPromoCodeDialogState.Open(
                                    dialogState = DialogState.Error(
                                        error = UiText.List(
                                            errorResources.first.toDelimiter("\n".toUiText()),
                                            errorResources.second.toDelimiter(),
                                        ),
                                    ),
                                ),
                            )
                        }
                        is Response.Success -> {
                            // Any server information is sent as a notification before the
                            // activated flag is checked, so it is sent whether or not the
                            // activation succeeded.
                            val (isActivated, information) = result.data
                            information?.let { inputApi.sendNotification(it.toNotification()) }
                            // When the server did not activate the code, only the error analytics
                            // event is sent and the dialog state is not changed here.
                            if (!isActivated) {
                                promoCodeRoadmapAnalyticsApi.onActivateError(
                                    buttonLocation = analyticTarget,
                                    analyticsDataModel = checkPromoCodeModelState.value?.additionalData,
                                    promoCode = promoCode,
                                )
                                return@async
                            }

                            promoCodeRoadmapAnalyticsApi.onSuccessfulActivate(
                                buttonLocation = analyticTarget,
                                analyticsDataModel = checkPromoCodeModelState.value?.additionalData,
                                promoCode = promoCode,
                            )
                            checkPromoCodeDialogFlow.emit(
                                CheckPromoCodeDialogState.Close,
                            )
                            // The subscriptions and purchased content are refreshed only after a
                            // successful activation and after the dialog was closed.
                            inputApi.updateSubscriptions()
                            inputApi.updatePurchasedContent()
                        }
                        else -> Unit
                    }
                },
            ).awaitAll()

            // Any Success response, whether or not the code was activated, continues past this
            // line. An Error or null result ends here and leaves the error dialog shown.
            if (activatePromoCodeResult !is Response.Success) return@launch
            clearPromoCode()
            // The AnotherPromoCode result is emitted only after both async tasks have finished.
            activatePromoCodeFlow.emit(PromoCodeRoadmapResult.AnotherPromoCode)
            checkPromoCodeDialogFlow.emit(CheckPromoCodeDialogState.Close)
        }
    }

    /**
     * Метод вызывается, когда пользователь нажал на кнопку закрытия окна проверки промокода.
     */
    override fun onDismissCheckClick() {
        launch {
            checkPromoCodeDialogFlow.emit(
                CheckPromoCodeDialogState.Close,
            )
            // The dialog is already closed and the value is empty, so closing does not trigger a
            // check.
            clearPromoCode()
        }
    }

    /**
     * Метод вызывается, когда пользователь вводит промокод в поле ввода
     */
    override fun onTextChanged(promoCode: String) {
        (checkPromoCodeDialogFlow.value as? CheckPromoCodeDialogState.Open)?.let {
            // The input is normalised before it is stored, so " ab c1 " becomes "ABC1". Input is
            // ignored while the dialog is closed or loading. Setting value directly updates the
            // state at once, without suspending.
            if (it.isLoading().not()) promoCodeState.value = promoCode.filter { char -> !char.isWhitespace() }.uppercase()
        }
    }

    /**
     * Метод вызывается, когда пользователь удаляет промокод, нажав на иконку очистки в текстовом поле
     */
    override fun onClearClick() {
        // The collector sees this blank value and, unless the dialog is loading, resets it to
        // Base.
        clearPromoCode()
    }

    /**
     * Метод вызывается, когда пользователь нажимает на кнопку подтверждения в окне ввода/проверки промокода.
     */
    override fun onConfirmClick() {
        launch {
            // The login state and the dialog state are read before analytics is sent. The dialog
            // state read here is used later, even after the login screen returns.
            val isUserAuthenticated = inputApi.isUserLoggedIn()
            val state = (checkPromoCodeDialogFlow.value as? CheckPromoCodeDialogState.Open)
            val promoCodeAdditionalData = checkPromoCodeModelState.value?.additionalData
            // The click analytics event is sent on every click, even when the dialog is closed and
            // nothing else happens.
            promoCodeRoadmapAnalyticsApi.onActivateClick(
                buttonLocation = analyticTarget,
                analyticsDataModel = promoCodeAdditionalData,
                promoCode = promoCodeState.value,
            )
            if (state != null) {
                if (isUserAuthenticated) {
                    checkStateAndActivate(state.dialogState)
                } else {
                    // Activation goes ahead after login only when the callback reports success.
                    // Otherwise the dialog is left as it is.
                    outputApi.goToLogin { isAuthenticated ->
                        if (isAuthenticated) {
                            checkStateAndActivate(state.dialogState)
                        }
                    }
                }
            }
        }
    }

    /**
     * Метод вызывается, когда промокод прошёл проверку и пользователь хочет его активировать.
     */
    private fun checkStateAndActivate(dialogState: DialogState) {
        launch {
            // Only a dialog in the Success state, which means a passed check, leads to activation.
            // Loading, Error and Base states do nothing.
            val successDialogState = (dialogState as? DialogState.Success) ?: return@launch
            val promoCodeAdditionalData = checkPromoCodeModelState.value?.additionalData
            when {
                // The first two branches cover every code whose type is not "skidka_na_knigu",
                // including the case where no check model was stored. The wallet registration flag
                // picks between them.
                successDialogState.isWalletRegistrationRequired &&
                    promoCodeAdditionalData?.codeType != "skidka_na_knigu" -> {
                    outputApi.goToWallet { isRegistered ->
                        if (isRegistered) {
                            // activatePromoCode receives the code as an argument before the field
                            // is cleared, so clearing right after does not change what is
                            // activated.
                            activatePromoCode(promoCodeState.value)
                            clearPromoCode()
                        }
                    }
                }

                !successDialogState.isWalletRegistrationRequired &&
                    promoCodeAdditionalData?.codeType != "skidka_na_knigu" -> {
                    activatePromoCode(promoCodeState.value)
                    clearPromoCode()
                }
                // A "skidka_na_knigu" code whose additional data is missing any field matches no
                // branch, and the dialog stays open unchanged.
                promoCodeAdditionalData != null &&
                    promoCodeAdditionalData.codeType == "skidka_na_knigu" &&
                    promoCodeAdditionalData.isAdditionalDataFull() -> {
                    // A book-discount code is not activated here. Its data and code are passed to
                    // the observer, and the dialog is then closed and the field cleared.
                    activatePromoCodeFlow.emit(
                        PromoCodeRoadmapResult.BookDiscountPromoCode(
                            additionalDataModel = promoCodeAdditionalData,
                            promoCode = promoCodeState.value,
                        ),
                    )
                    checkPromoCodeDialogFlow.emit(CheckPromoCodeDialogState.Close)
                    clearPromoCode()
                }
            }
        }
    }

    /**
     * Метод, возвращающий [StateFlow] состояния, которое хранит выбранный промокод.
     */
    override fun observePromoCode(): StateFlow<String> = promoCodeState.asStateFlow()

    /**
     * Метод вызывается чтобы проверить нет ли хоть одного незаполненного свойства.
     */
    private fun AdditionalDataModel.isAdditionalDataFull(): Boolean {
        // All seven fields must be non-null. If a single one is null, the result is false.
        return codeType != null &&
            fileType != null &&
            contentTypeId != null &&
            bookId != null &&
            bookPrice != null &&
            catalogId != null &&
            title != null
    }

    /**
     * Метод для проверки промокода.
     */
    private suspend fun checkPromoCode(promoCode: String) {
        // The Loading state makes onTextChanged ignore input, and it keeps the blank reset in the
        // collector from running until the check ends.
        checkPromoCodeDialogFlow.emit(
            CheckPromoCodeDialogState.Open(
                dialogState = DialogState.Loading,
            ),
        )

        val response = inputApi.checkPromoCode(promoCode, contentIdState.value)
        // The model is stored before branching, even when it is null. Later analytics calls and
        // checkStateAndActivate read this stored value, so a failed check clears the earlier
        // model.
        checkPromoCodeModelState.emit(response.data()?.data)
        when (response) {
            is Response.Error -> {
                val errorResources = response.error.toErrorType().toText()
                checkPromoCodeDialogFlow.emit(
                    CheckPromoCodeDialogState.Open(
                        dialogState = DialogState.Error(
                            error = UiText.List(
                                errorResources.first.toDelimiter("\n".toUiText()),
                                errorResources.second.toDelimiter(),
                            ),
                        ),
                    ),
                )
            }
            is Response.Success -> {
                // The destructured ServerData gives the check model and optional information. The
                // information is turned into a notification before the result is shown.
                val (checkPromoCodeModel, information) = response.data
                information?.let { inputApi.sendNotification(it.toNotification()) }
                when {
                    // A failed check shows the server's information message. When that message is
                    // null, the text is empty.
                    !checkPromoCodeModel.result -> {
                        checkPromoCodeDialogFlow.emit(
                            CheckPromoCodeDialogState.Open(
                                dialogState = DialogState.Error(
                                    error = UiText.DynamicText(checkPromoCodeModel.informationMessage ?: ""),
                                ),
                            ),
                        )
                    }
                    else -> {
                        // The wallet flag is copied into the Success state, because
                        // checkStateAndActivate reads it from there rather than from the model.
                        checkPromoCodeDialogFlow.emit(
                            CheckPromoCodeDialogState.Open(
                                dialogState = DialogState.Success(
                                    text = UiText.DynamicText(checkPromoCodeModel.offer ?: ""),
                                    isWalletRegistrationRequired = checkPromoCodeModel.isWalletRegistrationRequired,
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Сбрасывает значение введённого промокода.
     */
    private fun clearPromoCode() {
        // Setting a blank value never starts a check, because the collector in init only resets
        // the dialog for blanks.
        promoCodeState.value = ""
    }
}
