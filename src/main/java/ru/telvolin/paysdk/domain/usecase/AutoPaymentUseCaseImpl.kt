/*
 * Builds the auto-payment state from the shared session data, then reads, checks and updates it.
 * initAutoPayments turns the server's auto-payment params into a map of Schedule and Balance
 * entries plus a current type, and stores them as availableAutoPayments on the shared data object.
 * Every other member reads or changes that same object through the repository; this class keeps no
 * state of its own. Until availableAutoPayments is set, the params list is empty, the current
 * params and message are null, saves and amount updates do nothing, and schedule dates never pass
 * validation.
 */
package ru.telvolin.paysdk.domain.usecase

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentDateLimits
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentTextType
import ru.telvolin.paysdk.presentation.autopayment.model.ServiceType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentType
import ru.telvolin.paysdk.presentation.model.internal.AvailableAutoPayments
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitBalance
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitSchedule
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromo

/**
 * Fixed locale for parsing the recommendation date, so parsing does not depend on the device
 * language.
 */
internal val DATE_LOCALE: Locale = Locale.forLanguageTag("ru-RU")

internal class AutoPaymentUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
) : AutoPaymentUseCase {
    override fun initAutoPayments() {
        // LinkedHashMap keeps insertion order, so SCHEDULE comes before BALANCE whenever both
        // exist, and availableAutoPaymentParams returns them in that order.
        val autoPaymentParamsMap = LinkedHashMap<AutoPaymentType, AutoPaymentParams>()
        var initialTab: AutoPaymentType? = null

        shareDataRepository.getSharedData().params?.autoPayment?.let { autoPayment ->
            if (autoPayment.scheduleAvailable) {
                initialTab = AutoPaymentType.SCHEDULE
                // When the recommendation has no amount, the amount falls back to 500; the lambda
                // ignores the refillOptions receiver.
                autoPaymentParamsMap[AutoPaymentType.SCHEDULE] =
                    AutoPaymentParams.Schedule(
                        isAvailable = true,
                        isEnableCommission = autoPayment.isEnableCommission,
                        defaultPromo = autoPayment.promo,
                        paymentToolPromo = autoPayment.paymentToolPromo as Map<String?, ParamsAutoPaymentPromo>?,
                        scheduleLimits = autoPayment.limit?.schedule,
                        nextPaymentDate = getDate(autoPayment.recommendation?.date?.date),
                        autoPaymentDateLimits = AutoPaymentDateLimits(Calendar.getInstance()),
                        amount = autoPayment.recommendation?.amount?.amount
                                ?: shareDataRepository.getInitOptions().refillOptions.let { BigDecimal(500) },
                        isAmountChanged = getIsAmountChange(),
                    )
            }

            if (autoPayment.balanceAvailable) {
                // The Elvis keeps SCHEDULE as the initial tab when both kinds are available, so
                // BALANCE is chosen only if schedule was not offered.
                initialTab = initialTab ?: AutoPaymentType.BALANCE
                autoPaymentParamsMap[AutoPaymentType.BALANCE] =
                    AutoPaymentParams.Balance(
                        isAvailable = true,
                        isEnableCommission = autoPayment.isEnableCommission,
                        defaultPromo = autoPayment.promo,
                        paymentToolPromo = autoPayment.paymentToolPromo as Map<String?, ParamsAutoPaymentPromo>?,
                        balanceLimits = autoPayment.limit?.balance,
                        balanceThreshold = BigDecimal(50),
                        amount = autoPayment.recommendation?.amount?.amount
                                ?: shareDataRepository.getInitOptions().refillOptions.let { BigDecimal(500) },
                        amountMaxLimit = BigDecimal(1000),
                        isAmountChange = getIsAmountChange(),
                    )
            }
        }

        // If the params are absent or neither kind is available, availableAutoPayments is left as
        // it was, not reset to null.
        initialTab?.let {
            shareDataRepository.getSharedData().availableAutoPayments = AvailableAutoPayments(
                    currentAutoPaymentType = it,
                    isAutoPaymentOn = shareDataRepository.getSharedData().params?.autoPayment?.recommendation?.checkboxIsSelected == true,
                    autoPaymentParams = autoPaymentParamsMap,
                )
        }
    }

    // Copies the map values into a new list on each read, so callers cannot change the stored map
    // through it.
    override val availableAutoPaymentParams: List<AutoPaymentParams> get() {
        val result = mutableListOf<AutoPaymentParams>()

        shareDataRepository
            .getSharedData()
            .availableAutoPayments
            ?.autoPaymentParams
            ?.let { result.addAll(it.values) }

        return result
    }

    override val autoPaymentMessage: AutoPaymentFragmentMessage? get() {
        // The let ignores refillOptions, so the service type is always PHONE.
        val paramsTool: ServiceType =
            shareDataRepository.getInitOptions().refillOptions.let { ServiceType.PHONE }

        val title = shareDataRepository.getSharedData().servicesParams?.name
        val paymentDetails = shareDataRepository.getSharedData().payDetails
        val actualPaymentTool = shareDataRepository.getSharedData().paymentTools.currentPaymentTool
        val messageType: AutoPaymentTextType? =
            shareDataRepository.getSharedData().availableAutoPayments?.let {
                // With both the Schedule and Balance entries present the combined text is used;
                // otherwise the single text follows the current type.
                if (it.autoPaymentParams.size > 1) {
                    AutoPaymentTextType.ALL
                } else if (it.currentAutoPaymentType == AutoPaymentType.BALANCE) {
                    AutoPaymentTextType.SINGLE_BALANCE
                } else {
                    AutoPaymentTextType.SINGLE_SCHEDULE
                }
            }

        // Returns a message only when the title, pay details, current payment tool and
        // auto-payment state are all present; if any is missing the result is null.
        return if (title != null && paymentDetails != null && actualPaymentTool != null && messageType != null ) {
            AutoPaymentFragmentMessage(
                serviceType = paramsTool,
                title = title,
                payDetail = paymentDetails,
                paymentTool = actualPaymentTool,
                textType = messageType
            )
        } else {
            null
        }
    }

    // Saving Balance params when only a Schedule entry exists adds a second entry and makes
    // Balance current, so the map size becomes 2 and autoPaymentMessage switches to ALL.
    override fun saveCurrentAutoPaymentParams(params: AutoPaymentParams) {
        shareDataRepository.getSharedData().availableAutoPayments?.let {
            it.currentAutoPaymentType =
                when (params) {
                    is AutoPaymentParams.Balance -> AutoPaymentType.BALANCE
                    is AutoPaymentParams.Schedule -> AutoPaymentType.SCHEDULE
                }
            it.autoPaymentParams[it.currentAutoPaymentType] = params
        }
    }

    // Null when nothing is initialised or the current type has no entry in the map.
    override val currentAutoPaymentParams: AutoPaymentParams? get() {
        return shareDataRepository.getSharedData().availableAutoPayments
            ?.let { it.autoPaymentParams[it.currentAutoPaymentType] }
    }

    // Creates a new Calendar one month after now on every read; it is also the fallback date for
    // getDate.
    override val initialDate: Calendar get() =
        Calendar.getInstance().apply { add(Calendar.MONTH, 1) }

    override fun isCorrectBalanceParams(
        amountThreshold: BigDecimal,
        amount: BigDecimal,
        amountLimit: BigDecimal,
        limits: AutoPaymentLimitBalance?
    ): Boolean {
        // With limits, the threshold, amount and monthly limit must each lie within their
        // inclusive min..max. Without limits, only amount and amountLimit must be at least 1 and
        // the threshold is not checked; for example, amount 0.5 fails.
        limits?.let {
            return amountThreshold >= it.balanceThreshold.min &&
                    amountThreshold <= it.balanceThreshold.max &&
                    amount >= it.amount.min &&
                    amount <= it.amount.max &&
                    amountLimit >= it.monthlyPaymentsLimit.min &&
                    amountLimit <= it.monthlyPaymentsLimit.max
        } ?: return amount >= BigDecimal.ONE && amountLimit >= BigDecimal.ONE
    }

    override fun isCorrectScheduleParams(amount: BigDecimal, date: Calendar?, limits: AutoPaymentLimitSchedule?): Boolean {
        // The amount follows the same rule as for balance: within the inclusive limits, or at
        // least 1 when there are no limits.
        var amountIsCorrect =
            limits?.let {
                amount >= it.amount.min &&
                        amount <= it.amount.max
            } ?: (amount >= BigDecimal.ONE)

        // The amount and the date must both pass; a null date always fails.
        return amountIsCorrect && isValidDate(date)
    }

    override fun clearAutoPaymentStatus() {
        shareDataRepository
            .getSharedData()
            .availableAutoPayments
            ?.autoPaymentStatus
            ?.let {
                // A pending OTP_CONFIRM status is kept, so clearing cannot drop an open
                // confirmation step; the return exits the whole function because let is inline.
                if (it == AutoPaymentStatusType.OTP_CONFIRM) {
                    return
                }
            }

        shareDataRepository
            .getSharedData()
            .availableAutoPayments
            ?.autoPaymentStatus = null
    }

    override fun updateAutoPaymentAmount(amount: BigDecimal) {
        // A server-recommended amount takes precedence; while it exists, user amounts are not
        // copied into the params.
        shareDataRepository.getSharedData().params?.autoPayment?.recommendation?.amount?.let {
            return
        }

        shareDataRepository
            .getSharedData()
            .availableAutoPayments
            ?.autoPaymentParams
            ?.forEach { it.value.amount = amount }
    }

    private fun isValidDate(date: Calendar?): Boolean {
        // The lower bound comes from the Schedule entry's date limits, so without a Schedule entry
        // no date is valid.
        val minDate =
            (shareDataRepository
                .getSharedData()
                .availableAutoPayments
                ?.autoPaymentParams
                ?.get(AutoPaymentType.SCHEDULE) as AutoPaymentParams.Schedule?
                    )?.autoPaymentDateLimits?.minDate

        if (minDate == null) {
            return false
        }

        if (date == null) {
            return false
        }

        // Strictly later: a date equal to minDate is rejected.
        return date.time > minDate.time
    }

    private fun getDate(dateString: String?): Calendar {
        // isBlank also catches whitespace-only strings, which isNullOrEmpty lets through.
        if (dateString.isNullOrEmpty() || dateString.isBlank()) {
            return initialDate
        }

        // The quoted 'Z' is matched as a literal character and is not read as a zone, so the time
        // is read in the formatter's default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", DATE_LOCALE)

        // A parse failure or a null result both fall back to the date one month ahead.
        return try {
            (sdf.parse(dateString))?.let { Calendar.getInstance().apply { time = it } }
                ?: initialDate
        } catch (_: ParseException) {
            initialDate
        }
    }

    // True only when the server sent a recommended amount; it fills the isAmountChanged and
    // isAmountChange flags.
    private fun getIsAmountChange() =
        shareDataRepository.getSharedData().params?.autoPayment?.recommendation?.amount?.amount != null
}
