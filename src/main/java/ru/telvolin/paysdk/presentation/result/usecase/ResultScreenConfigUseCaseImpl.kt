/*
 * Builds the model for the screen shown after a payment attempt. It picks one of three outcomes
 * from the shared payment state: a critical error, a success or a recoverable error.
 * getResultScreenConfig chooses the outcome. Each config method then reads ShareDataRepository
 * again for service name, details, amount, payment tool title and auto-payment data, so the
 * repository must already hold the finished attempt's state. BannerUseCase resolves the banner and
 * decides whether a banner blocks the auto-payment promo. Error buttons are sorted by enum order,
 * while success buttons keep the order they were added.
 */
package ru.telvolin.paysdk.presentation.result.usecase

import java.text.SimpleDateFormat
import java.util.Date
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.BannerUseCase
import ru.telvolin.paysdk.ext.getSubscriptionType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.pay.usecase.getComplexType
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultCashbackInfo
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdk.presentation.result.model.SubscriptionInfo
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromo

/**
 * Holds no state of its own: every call rebuilds the config from the repository, so two calls can
 * differ if the shared data changes between them.
 */
internal class ResultScreenConfigUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
    private val bannerUseCase: BannerUseCase
) : ResultScreenConfigUseCase {

    override fun getResultScreenConfig(): ResultScreenConfig =
        when {
            // The critical screen needs both a fatal error and no selected payment tool; a fatal
            // error with a selected tool falls through to the success or error branch below.
            shareDataRepository.getError()?.errorIsFatal == true &&
                    shareDataRepository.getSharedData().paymentTools.currentPaymentTool == null -> {
                configFatalErrorScreen()
            }

            else -> {
                // Для отображения "платеж прошел успешно" обязательно нужны данные после оплаты
                shareDataRepository.getSharedData().paymentSuccessResult?.let {
                    // With no success result the error screen is built even when getError() is
                    // null; it then has no error rows and no copy button.
                    configPaySuccessScreen(it)
                } ?: configPayErrorScreen()
            }
        }

    private fun configPaySuccessScreen(paymentSuccessResult: PaymentSuccessResult): ResultScreenConfig {
        val scenarioType = shareDataRepository.getSharedData().scenarioType ?: PaymentScenarioType.UNKNOWN
        // Only token creation reads the verify flag; every other scenario leaves it null rather
        // than false.
        val isVerify: Boolean? =
            if (scenarioType == PaymentScenarioType.PAYMENT_TOKEN_CREATE) {
                shareDataRepository.getSharedData().paymentInfo?.isVerifyPayment
            } else {
                null
            }
        // Filled in place by configPaySuccessButtons and not sorted afterwards, so the order is
        // CHECK, then any auto-pay button, then NEW_PAY.
        val buttonsList = mutableListOf<ButtonType>()
        configPaySuccessButtons(
            scenarioType = scenarioType,
            buttonsList = buttonsList
        )
        // Missing cashback values default to off and zero. The promo is set only when
        // allowAutoPaymentPromo passes and isHaveBanner is false, while the banner is resolved by
        // bannerUseCase in every case.
        return PaySuccess(
            buttons = buttonsList,
            scenarioType = scenarioType,
            serviceName = getServiceName(),
            payDetails = getPayDetails(),
            amount = shareDataRepository.getSharedData().amount,
            resultCashbackInfo = ResultCashbackInfo(
                withCashBack = shareDataRepository.getSharedData().isCashBackOn ?: false,
                cashBackUseAmount = shareDataRepository.getSharedData().cashBackUseAmount ?: 0
            ),
            paymentToolsName = shareDataRepository.getSharedData()
                .paymentTools
                .currentPaymentTool
                ?.paymentToolTitle,
            subscriptionInfo = shareDataRepository.getSharedData().paymentInfo?.let { info ->
                info.subscription?.let { sub ->
                    SubscriptionInfo(
                        info.getSubscriptionType(),
                        sub
                    )
                }
            },
            isVerifyPayment = isVerify,
            autoPaymentData = configAutoPaymentData(),
            paymentStatusType = paymentSuccessResult.status,
            autoPaymentPromo = if (allowAutoPaymentPromo() && !isHaveBanner()) {
                getCurrentAPPromo()
            } else {
                null
            },
            //берем апи баннер в приоритете, но если его нет - то показываем промик (при условии, что нет баннера у автоплатежа)
            banner = bannerUseCase.getBanner(shareDataRepository.getSharedData().paymentSuccessResult?.banner),
            payWithTopUpLewis = shareDataRepository.getSharedData().payWithTopUpLewis
        )
    }

    private fun configPayErrorScreen(): ResultScreenConfig {
        // Built first because its emptiness drives the copy button: a stored error yields three
        // rows and COPY_ERROR, and no error yields neither.
        val errorVHData = getErrorVHData()
        return PayError(
            buttons = configErrorButtons(errorVHData.isNotEmpty()),
            scenarioType = shareDataRepository.getSharedData().scenarioType ?: PaymentScenarioType.UNKNOWN,
            serviceName = getServiceName(),
            payDetails = getPayDetails(),
            amount = shareDataRepository.getSharedData().amount,
            paymentToolsName = shareDataRepository.getSharedData()
                .paymentTools.currentPaymentTool?.paymentToolTitle,
            error = shareDataRepository.getError(),
            errorVHData = errorVHData,
            autoPaymentData = configAutoPaymentData()
        )
    }

    /**
     * REFILL takes the name from servicesParams, and the listed merchant scenarios take
     * merchantName. Any other type, including a null scenario type, gives an empty string. The
     * result can still be null when the chosen source field is null.
     */
    private fun getServiceName() = when (shareDataRepository.getSharedData().scenarioType) {
        PaymentScenarioType.REFILL -> {
            shareDataRepository.getSharedData().servicesParams?.name
        }
        PaymentScenarioType.REFILL_LEWIS -> {
            getLewisTitle()
        }
        PaymentScenarioType.PAYMENT,
        PaymentScenarioType.SUBSCRIPTION_CREATE,
        PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
        PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
        PaymentScenarioType.SUBSCRIPTION_RECOVERY,
        PaymentScenarioType.PAYMENT_TOKEN_CREATE ->
            shareDataRepository.getSharedData().paymentInfo?.merchantName
        else -> {
            ""
        }
    }

    private fun getLewisTitle(): String {
        shareDataRepository.getInitOptions().lewisOptions
        return StringBuilder()
            .append("MIR ··")
            .append(null as String?)
            .append(" МТС Деньги")
            .toString()
    }

    /**
     * Splits the cases like getServiceName, but REFILL_LEWIS has no branch here, so it gives an
     * empty string just like UNKNOWN or a null scenario type.
     */
    private fun getPayDetails() = when (shareDataRepository.getSharedData().scenarioType) {
        PaymentScenarioType.REFILL -> {
            shareDataRepository.getSharedData().payDetails
        }
        PaymentScenarioType.PAYMENT,
        PaymentScenarioType.SUBSCRIPTION_CREATE,
        PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
        PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
        PaymentScenarioType.SUBSCRIPTION_RECOVERY,
        PaymentScenarioType.PAYMENT_TOKEN_CREATE ->
            shareDataRepository.getSharedData().paymentInfo?.serviceName
        else -> {
            ""
        }
    }

    /**
     * Adds rows in a fixed order: error code, session id, then error time. With no stored error it
     * returns an empty list.
     */
    private fun getErrorVHData(): MutableList<DescriptionVHData> {
        val descriptionVHData = mutableListOf<DescriptionVHData>()
        val error = shareDataRepository.getError()
        error?.let {
            descriptionVHData.add(
                DescriptionVHData(
                    name = R.string.pay_sdk_mts_pay_description_vh_error_code,
                    description = it.errorCode
                )
            )
            descriptionVHData.add(
                DescriptionVHData(
                    name = R.string.pay_sdk_mts_pay_description_vh_error_session_id,
                    description = shareDataRepository.getSessionId()
                )
            )
            // timeError is passed to Date as milliseconds since the epoch, and the formatter
            // prints it in the device's default time zone as hours:minutes, day.month.year.
            val formatter = SimpleDateFormat("HH:mm, dd.MM.yyyy")
            descriptionVHData.add(
                DescriptionVHData(
                    name = R.string.pay_sdk_mts_pay_description_vh_error_session_date,
                    description = formatter.format(Date(it.timeError))
                )
            )
        }
        return descriptionVHData
    }

    /**
     * Carries only buttons and the stored error, and never offers the copy button, since no error
     * rows are built for this screen.
     */
    private fun configFatalErrorScreen(): ResultScreenConfig {
        return CriticalError(
            buttons = configErrorButtons(isNeedShowCopyButton = false),
            error = shareDataRepository.getError()
        )
    }

    /**
     * REPEAT is always included. COPY_ERROR is added only on request, and CALL_SUPPORT only when
     * the init options enable support.
     */
    private fun configErrorButtons(isNeedShowCopyButton: Boolean): MutableList<ButtonType> {
        val buttonsList = mutableListOf<ButtonType>()
        buttonsList.add(ButtonType.REPEAT)
        if (isNeedShowCopyButton) {
            buttonsList.add(ButtonType.COPY_ERROR)
        }
        if (shareDataRepository.getInitOptions().isSupportAvailable) {
            buttonsList.add(ButtonType.CALL_SUPPORT)
        }
        // Sorting by ordinal makes the shown order follow the ButtonType declaration, not the
        // order of the add calls above.
        buttonsList.sortBy { it.ordinal }
        return buttonsList
    }

    private fun configPaySuccessButtons(
        buttonsList: MutableList<ButtonType>,
        scenarioType: PaymentScenarioType
    ) {
        // CHECK depends only on this flag, not on the scenario, and is added before any other
        // success button.
        if (shareDataRepository.getSharedData().isCheckOnResultAvailable) {
            buttonsList.add(ButtonType.CHECK)
        }
        when {
            // Only REFILL gets extra buttons; every other scenario ends with at most CHECK.
            scenarioType == PaymentScenarioType.REFILL -> {
                val currentPaymentTool =
                    shareDataRepository.getSharedData().paymentTools.currentPaymentTool
                // Auto-pay buttons need a selected tool that allows auto-payment and a non-empty
                // autoPaymentParams. If either check fails, REFILL still gets NEW_PAY alone.
                if (currentPaymentTool?.isAutoPaymentAvailable == true) {
                    if (shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentParams
                            ?.isNotEmpty() == true
                    ) {
                        // An auto-payment already registered gets the open action. Any other
                        // status, or no status at all, gets the connect button instead.
                        if (shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus != null) {
                            when (shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus) {
                                AutoPaymentStatusType.REGISTER_SUCCESS -> {
                                    buttonsList.add(ButtonType.AUTO_PAY_OPEN_ACTION)
                                }
                                else -> {
                                    buttonsList.add(ButtonType.AUTO_PAY_CONNECT)
                                }
                            }
                        } else {
                            buttonsList.add(ButtonType.AUTO_PAY_CONNECT)
                        }
                    }
                }
                buttonsList.add(ButtonType.NEW_PAY)
            }
            else -> {
                // Base PaySuccess buttons config
            }
        }
    }

    /**
     * Auto-payment data is returned only when isAutoPaymentOn is true. A missing holder or a false
     * flag gives null, and the status copied into the result may itself be null.
     */
    private fun configAutoPaymentData(): AutoPaymentResult? {
        val availableAutoPayment = shareDataRepository.getSharedData().availableAutoPayments

        return if (availableAutoPayment?.isAutoPaymentOn == true) {
            AutoPaymentResult(
                autoPaymentStatusType = availableAutoPayment.autoPaymentStatus,
                resultFromAutoPayment = shareDataRepository.getSharedData().resultFromAutoPayment
            )
        } else {
            null
        }
    }

    // No Promo Codes for Auto Payment if auto payment for this query is already on
    private fun allowAutoPaymentPromo(): Boolean =
        when (shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus) {
            // A null status or missing holder goes to the else branch, which needs the selected
            // tool to allow auto-payment; with no tool selected the result is false.
            AutoPaymentStatusType.REGISTER_SUCCESS -> false
            else ->
                shareDataRepository.getSharedData().paymentTools.currentPaymentTool
                    ?.isAutoPaymentAvailable == true
        }

    // Баннер API в приоритете, но если его нет - то показываем промик (при условии, что нет баннеров AP)
    private fun isHaveBanner(): Boolean {
        val banner = shareDataRepository.getSharedData().paymentSuccessResult?.banner
        // A banner blocks the promo only if bannerUseCase.isLewisBanner accepts it or its
        // extSystemUrl is non-empty. Any other banner, or no banner, leaves the promo allowed.
        return if (banner != null) {
            when {
                bannerUseCase.isLewisBanner(banner) -> true
                !banner.extSystemUrl.isNullOrEmpty() -> true
                else -> false
            }
        } else {
            false
        }
    }

    // Если есть каста промо кода, то возвращаем его, если нет, то базовый
    private fun getCurrentAPPromo(): ParamsAutoPaymentPromo? {
        // Looks up the params for currentAutoPaymentType. With no auto-payment holder, or no entry
        // for that type, params is null and so is the result.
        val params = shareDataRepository.getSharedData().availableAutoPayments?.let { availableAutoPayments ->
            availableAutoPayments.autoPaymentParams[availableAutoPayments.currentAutoPaymentType]
        }
        // The key is the type from the selected tools' getComplexType. For example, when
        // paymentToolPromo has no entry for that type, the lookup is null and defaultPromo of the
        // same params is returned.
        val castPromoFromPaymentTool = params?.paymentToolPromo?.let { paymentToolPromo ->
            paymentToolPromo[shareDataRepository.getSharedData().paymentTools.getComplexType()?.type]
        }
        return castPromoFromPaymentTool ?: params?.defaultPromo
    }
}
