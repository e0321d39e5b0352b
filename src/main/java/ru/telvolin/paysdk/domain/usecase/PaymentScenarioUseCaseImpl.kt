/*
 * Builds the pay screen's configuration from shared session data and tracks the state of the SBP
 * bank-app flow. getPayFragmentConfig picks a PayFragmentConfig subtype from the scenario type.
 * Private helpers fill in its amount, verification flag and title, and each helper reads
 * ShareDataRepository again. updateFragmentConfig later rebuilds only the amount part when the
 * caller's cashback inputs change. The SBP methods read and write sbpStateFlow on the same shared
 * object, so their results depend on call order: a state set through setSbpFlow is consumed once
 * by isNeedShowSBPScreen.
 */
package ru.telvolin.paysdk.domain.usecase

import java.math.BigDecimal

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.ext.cleanFractionalParts
import ru.telvolin.paysdk.ext.getSubscriptionType
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdk.presentation.pay.model.PayAmountConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/**
 * Holds no state besides the repository, so every result follows whatever other components have
 * last written into the shared data.
 */
internal class PaymentScenarioUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : PaymentScenarioUseCase {

    /**
     * A missing scenario type maps to UNKNOWN, which getPayFragmentConfig then handles exactly
     * like PAYMENT.
     */
    override fun getScenarioType(): PaymentScenarioType {
        return shareDataRepository.getSharedData().scenarioType ?: PaymentScenarioType.UNKNOWN
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun getPayFragmentConfig(): PayFragmentConfig {
        // This when is used as a return value and has no else branch, so it must cover every
        // scenario type; a new type needs its own branch before this compiles.
        return when (getScenarioType()) {
            PaymentScenarioType.PAYMENT, PaymentScenarioType.UNKNOWN -> {
                PayFragmentConfig.Session(
                    getSessionAmount(),
                    isVerifyPayment(),
                    getSessionTitle()
                )
            }
            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> {
                PayFragmentConfig.CreateToken(
                    getSessionAmount(),
                    isVerifyPayment(),
                    getSessionTitle()
                )
            }
            // Both subscription-creation kinds share one config. Only this branch goes through
            // getSubscriptionType, which expects paymentInfo to be present; the other branches
            // fall back to defaults when it is null.
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED -> {
                PayFragmentConfig.SubscriptionCreate(
                    getSubscriptionType(),
                    getPaymentInfo()?.subscription,
                    getSessionAmount(),
                    isVerifyPayment(),
                    getSessionTitle()
                )
            }
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE -> {
                PayFragmentConfig.SubscriptionToolUpdate(
                    getSessionAmount(),
                    getPaymentInfo()?.subscription,
                    isVerifyPayment(),
                    getSessionTitle()
                )
            }
            PaymentScenarioType.SUBSCRIPTION_RECOVERY -> {
                PayFragmentConfig.SubscriptionRecovery(
                    getSessionAmount(),
                    getPaymentInfo()?.subscription,
                    isVerifyPayment(),
                    getSessionTitle()
                )
            }
            // Refill reads the service parameters rather than paymentInfo. The minimum falls back
            // to 1 when no limit is given, while the maximum may stay null, and the amount type is
            // RECOMMENDATION only when a recommended amount exists.
            PaymentScenarioType.REFILL -> {
                PayFragmentConfig.Refill(
                    shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: BigDecimal(1),
                    shareDataRepository.getSharedData().servicesParams?.amountLimit?.max,
                    shareDataRepository.getSharedData().isPresettedServise,
                    shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn ?: false,
                    getAmountType(),
                    shareDataRepository.getSharedData().serviceDescriptionInfo,
                    shareDataRepository.getSharedData().servicesParams?.recommendation,
                    getRefillAmountConfig(),
                    isVerifyPayment(),
                    getRefillTitle()
                )
            }
            // RefillLewis always uses AmountType.DEFAULT and the fixed starting amount from
            // getLewisAmountConfig, ignores any recommendation, and passes no verification flag.
            PaymentScenarioType.REFILL_LEWIS -> {
                PayFragmentConfig.RefillLewis(
                    shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: BigDecimal.ONE,
                    shareDataRepository.getSharedData().servicesParams?.amountLimit?.max,
                    AmountType.DEFAULT,
                    getLewisAmountConfig(),
                    getRefillLewisTitle()
                )
            }
        }
    }

    /**
     * Works as a one-shot check: the current state is captured first and then reset to CANCELED.
     * Only the first call after setSbpFlow(OPEN_APP) returns true, and a repeat call returns
     * false. Swapping these two steps would make the method always return false.
     */
    override fun isNeedShowSBPScreen(): Boolean {
        val sbpState = shareDataRepository.getSharedData().sbpStateFlow
        shareDataRepository.getSharedData().sbpStateFlow = SbpStateFlow.CANCELED
        return sbpState == SbpStateFlow.OPEN_APP
    }

    /**
     * Unlike isNeedShowSBPScreen, this only reads the state and leaves it unchanged.
     */
    override fun isSbpDefaultStarted(): Boolean {
        return shareDataRepository.getSharedData().sbpStateFlow == SbpStateFlow.OPEN_DEFAULT
    }

    override fun setSbpFlow(state: SbpStateFlow) {
        shareDataRepository.getSharedData().sbpStateFlow = state
    }

    /**
     * The action is stored on the shared paymentTools object, so other readers of the shared data
     * see the last chosen bank action.
     */
    override fun saveLastSbpAction(bankStartAction: BankStartAction) {
        shareDataRepository.getSharedData().paymentTools.bankStartAction = bankStartAction
    }

    /**
     * Uses the cashback values passed by the caller instead of those in shared data, and keeps the
     * current and initial amounts, the currency-symbol flag, the title and the other fields.
     * Refill and RefillLewis configs reach the else branch and come back unchanged.
     */
    override fun updateFragmentConfig(
        currentConfig: PayFragmentConfig,
        cashBackAmount: Int,
        isUseCashBack: Boolean
    ): PayFragmentConfig {
        var config = currentConfig
        when (config) {
            is PayFragmentConfig.Session -> {
                config = PayFragmentConfig.Session(
                    getSessionAmount(
                        config.amountConfig,
                        cashBackAmount,
                        isUseCashBack
                    ),
                    config.isVerifyPayment,
                    config.title
                )
            }

            is PayFragmentConfig.CreateToken -> {
                config = PayFragmentConfig.CreateToken(
                    getSessionAmount(
                        config.amountConfig,
                        cashBackAmount,
                        isUseCashBack
                    ),
                    config.isVerifyPayment,
                    config.title
                )
            }

            is PayFragmentConfig.SubscriptionToolUpdate -> {
                config = PayFragmentConfig.SubscriptionToolUpdate(
                    getSessionAmount(
                        config.amountConfig,
                        cashBackAmount,
                        isUseCashBack
                    ),
                    config.subscription,
                    config.isVerifyPayment,
                    config.title
                )
            }

            is PayFragmentConfig.SubscriptionCreate -> {
                config = PayFragmentConfig.SubscriptionCreate(
                    config.subscriptionType,
                    config.subscription,
                    getSessionAmount(
                        config.amountConfig,
                        cashBackAmount,
                        isUseCashBack
                    ),
                    config.isVerifyPayment,
                    config.title
                )
            }

            is PayFragmentConfig.SubscriptionRecovery -> {
                config = PayFragmentConfig.SubscriptionRecovery(
                    getSessionAmount(
                        config.amountConfig,
                        cashBackAmount,
                        isUseCashBack
                    ),
                    config.subscription,
                    config.isVerifyPayment,
                    config.title
                )
            }
            else -> { /* ignore */ }
        }
        return config
    }

    /**
     * Joins the service name and payDetails with a comma and a space; payDetails first passes
     * through changeSpaceToWhiteNBSP.
     */
    private fun getRefillTitle(): String {
        return "${shareDataRepository.getSharedData().servicesParams?.name}, ${
            shareDataRepository.getSharedData().payDetails?.changeSpaceToWhiteNBSP()
        }"
    }

    /**
     * Produces the same text as getRefillTitle.
     */
    private fun getRefillLewisTitle(): String {
        return "${shareDataRepository.getSharedData().servicesParams?.name}, ${
            shareDataRepository.getSharedData().payDetails?.changeSpaceToWhiteNBSP()
        }"
    }

    private fun getRefillAmountConfig(): PayAmountConfig {
        val min: BigDecimal = shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: BigDecimal(1)
        val max: BigDecimal = shareDataRepository.getSharedData().servicesParams?.amountLimit?.max ?: BigDecimal(1000000)
        shareDataRepository.getInitOptions().refillOptions
        // Uses the service's recommended amount when one is present, otherwise a fixed 550; the
        // value passes through cleanFractionalParts and becomes only the config's starting amount.
        val recommendationOrDefaultAmount: BigDecimal = (
            shareDataRepository.getSharedData()
                .servicesParams?.recommendation?.amount ?: BigDecimal(550)
        )
        return PayAmountConfig(
            recommendationOrDefaultAmount.cleanFractionalParts()
        )
    }

    private fun getLewisAmountConfig(): PayAmountConfig {
        return PayAmountConfig(BigDecimal(550))
    }

    private fun getAmountType(): AmountType {
        shareDataRepository.getInitOptions().refillOptions
        val recommendationAmount: BigDecimal? =
            shareDataRepository.getSharedData().servicesParams?.recommendation?.amount

        // RECOMMENDATION is chosen whenever a recommended amount exists, whatever its value; with
        // no service params or no recommendation the type is DEFAULT.
        return if (recommendationAmount != null) AmountType.RECOMMENDATION else AmountType.DEFAULT
    }

    /**
     * Prefers serviceName, then merchantName, and yields an empty title when paymentInfo or both
     * names are missing.
     */
    private fun getSessionTitle(): String {
        return getPaymentInfo()?.serviceName
            ?: getPaymentInfo()?.merchantName
            ?: ""
    }

    /**
     * Builds the first amount config from shared data. The current amount defaults to 0, and the
     * cashback amount is the current amount minus cashBackUseAmount, which counts as 0 when unset.
     * The currency symbol is shown only when currency equals "643", and the cashback amount is
     * shown only when isCashBackOn is true in the PAYMENT scenario.
     */
    private fun getSessionAmount(): PayAmountConfig {
        val currentAmount = getPaymentInfo()?.amountInfo?.currentAmount ?: BigDecimal.ZERO
        return PayAmountConfig(
            currentAmount,
            getPaymentInfo()?.amountInfo?.initialAmount,
            getCashbackAmount(
                getPaymentInfo()?.amountInfo?.currentAmount ?: BigDecimal.ZERO,
                shareDataRepository.getSharedData().cashBackUseAmount ?: 0
            ),
            getPaymentInfo()?.currency == "643",
            getIsShowAmountWithCashback(shareDataRepository.getSharedData().isCashBackOn ?: false)
        )
    }

    /**
     * Recomputes only the cashback fields of an existing config and leaves currentAmount as it
     * was, so repeated calls with the same inputs give the same result.
     */
    private fun getSessionAmount(
        currentAmountConfig: PayAmountConfig,
        cashBackAmount: Int,
        isUseCashback: Boolean
    ): PayAmountConfig {
        return PayAmountConfig(
            currentAmountConfig.currentAmount,
            currentAmountConfig.initialAmount,
            getCashbackAmount(currentAmountConfig.currentAmount, cashBackAmount),
            currentAmountConfig.isShowCurrencySymbol,
            getIsShowAmountWithCashback(isUseCashback)
        )
    }

    private fun isVerifyPayment(): Boolean {
        return getPaymentInfo()?.isVerifyPayment ?: false
    }

    private fun getSubscriptionType(): SubscriptionType {
        return getPaymentInfo()!!.getSubscriptionType()
    }

    /**
     * Returns null when no payment info is set; most callers then use safe calls with defaults.
     */
    private fun getPaymentInfo() = shareDataRepository.getSharedData().paymentInfo

    /**
     * Subtracts the whole cashback units from the current amount and floors the result at 1. For
     * example, 100 minus 30 gives 70, 100 minus 150 gives 1, and a result of exactly 1 stays 1.
     */
    private fun getCashbackAmount(currentAmount: BigDecimal, amount: Int): BigDecimal {
        return currentAmount.subtract(BigDecimal(amount)).run {
            val min = BigDecimal.ONE
            if (this <= min) min else this
        }
    }

    /**
     * Needs both the flag and the PAYMENT scenario; UNKNOWN builds a Session config too, yet never
     * shows the cashback amount.
     */
    private fun getIsShowAmountWithCashback(isUseCashback: Boolean): Boolean {
        return isUseCashback &&
            getScenarioType() == PaymentScenarioType.PAYMENT
    }
}
