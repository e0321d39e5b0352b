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

/**
 * Fixed Russian locale, so reading dates does not depend on the device's default locale.
 */
internal val DATE_LOCALE: Locale = Locale.forLanguageTag("ru-RU")

/**
 * Builds the auto-payment tabs from shared session data, then keeps the user's current choice and
 * edits in that same shared state.
 */
class AutoPaymentUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
) : AutoPaymentUseCase {
    // Schedule is handled before balance, so when both are offered the schedule tab opens first
    // and comes first in the map.
    override fun initAutoPayments() {
        // Insertion order here is the tab order that getAvailableAutoPaymentParams returns.
        val autoPaymentParamsMap = LinkedHashMap<AutoPaymentType, AutoPaymentParams>()
        var initialTab: AutoPaymentType? = null

        shareDataRepository.getSharedData().getParams()?.getAutoPayment()?.let { autoPayment ->
            if (autoPayment.getScheduleAvailable()) {
                initialTab = AutoPaymentType.SCHEDULE
                autoPaymentParamsMap[AutoPaymentType.SCHEDULE] =
                    AutoPaymentParams.Schedule(
                        scheduleAvailable = true,
                        enableCommission = autoPayment.isEnableCommission,
                        paymentPromo = autoPayment.getPromo(),
                        paymentToolPromo = autoPayment.getPaymentToolPromo(),
                        limits = autoPayment.getLimit()?.schedule,
                        date = getDate(autoPayment.getRecommendation()?.date?.getDate()),
                        autoPaymentDateLimits = AutoPaymentDateLimits(Calendar.getInstance()),
                        amount = autoPayment.getRecommendation()?.amount?.amount
                                ?: shareDataRepository.getInitOptions().refillOptions.let { BigDecimal(500) },
                        isAmountChange = getIsAmountChange(),
                    )
            }

            if (autoPayment.getBalanceAvailable()) {
                // Keeps SCHEDULE if it was already chosen; BALANCE becomes initial only when
                // schedule is not offered.
                initialTab = initialTab ?: AutoPaymentType.BALANCE
                autoPaymentParamsMap[AutoPaymentType.BALANCE] =
                    AutoPaymentParams.Balance(
                        balanceAvailable = true,
                        enableCommission = autoPayment.isEnableCommission,
                        paymentPromo = autoPayment.getPromo(),
                        paymentToolPromo = autoPayment.getPaymentToolPromo(),
                        limits = autoPayment.getLimit()?.balance,
                        balanceThreshold = BigDecimal(50),
                        amount = autoPayment.getRecommendation()?.amount?.amount
                                ?: shareDataRepository.getInitOptions().refillOptions.let { BigDecimal(500) },
                        monthlyPaymentsLimit = BigDecimal(1000),
                        isAmountChange = getIsAmountChange(),
                    )
            }
        }

        // Nothing is stored when neither kind is offered, so later lookups get null and return
        // empty results or null.
        initialTab?.let {
            shareDataRepository.getSharedData().setAvailableAutoPayments(
                AvailableAutoPayments(
                    initialTab = it,
                    checkBoxIsSelected = shareDataRepository.getSharedData().getParams()?.autoPayment?.recommendation?.checkboxIsSelected == true,
                    autoPaymentParams = autoPaymentParamsMap,
                )
            )
        }
    }

    // Returns a new list in tab order; it is empty if auto-payments were never set up.
    override fun getAvailableAutoPaymentParams(): List<AutoPaymentParams> {
        val result = mutableListOf<AutoPaymentParams>()

        shareDataRepository
            .getSharedData()
            .getAvailableAutoPayments()
            ?.getAutoPaymentParams()
            ?.let { result.addAll(it.values) }

        return result
    }

    override fun getAutoPaymentMessage(): AutoPaymentFragmentMessage? {
        val paramsTool: ServiceType =
            shareDataRepository.getInitOptions().refillOptions.let { ServiceType.PHONE }

        val title = shareDataRepository.getSharedData().getServicesParams()?.getName()
        val paymentDetails = shareDataRepository.getSharedData().getPayDetails()
        val actualPaymentTool = shareDataRepository.getSharedData().getPaymentTools().getCurrentPaymentTool()
        val messageType: AutoPaymentTextType? =
            shareDataRepository.getSharedData().getAvailableAutoPayments()?.let {
                // Two entries mean both tabs exist, which picks the combined text whatever tab is
                // current.
                if (it.getAutoPaymentParams().size > 1) {
                    AutoPaymentTextType.ALL
                } else if (it.getCurrentAutoPaymentType() == AutoPaymentType.BALANCE) {
                    AutoPaymentTextType.SINGLE_BALANCE
                } else {
                    AutoPaymentTextType.SINGLE_SCHEDULE
                }
            }

        // If any part is missing, no message is returned instead of a partial one.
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

    // The subtype of params sets the current type, so saving also switches the selected tab and
    // replaces that tab's stored params.
    override fun saveCurrentAutoPaymentParams(params: AutoPaymentParams) {
        shareDataRepository.getSharedData().getAvailableAutoPayments()?.let {
            it.currentAutoPaymentType =
                when (params) {
                    is AutoPaymentParams.Balance -> AutoPaymentType.BALANCE
                    is AutoPaymentParams.Schedule -> AutoPaymentType.SCHEDULE
                }
            it.getAutoPaymentParams()[it.currentAutoPaymentType] = params
        }
    }

    override fun getCurrentAutoPaymentParams(): AutoPaymentParams? {
        return shareDataRepository.getSharedData().getAvailableAutoPayments()
            ?.let { it.getAutoPaymentParams()[it.currentAutoPaymentType] }
    }

    // Defaults to one month ahead, e.g. 15 March gives 15 April; Calendar clamps the day, so 31
    // January gives the last day of February.
    override fun getInitialDate(): Calendar =
        Calendar.getInstance().apply { add(Calendar.MONTH, 1) }

    override fun isCorrectBalanceParams(
        amountThreshold: BigDecimal,
        amount: BigDecimal,
        amountLimit: BigDecimal,
        limits: AutoPaymentLimitBalance?
    ): Boolean {
        // With limits, each value must fall within its inclusive min..max; without them only
        // amount and monthly limit are checked, each at least 1.
        limits?.let {
            return amountThreshold >= it.balanceThreshold.min &&
                    amountThreshold <= it.balanceThreshold.max &&
                    amount >= it.amount.min &&
                    amount <= it.amount.max &&
                    amountLimit >= it.monthlyPaymentsLimit.min &&
                    amountLimit <= it.monthlyPaymentsLimit.max
        } ?: return amount >= BigDecimal.ONE && amountLimit >= BigDecimal.ONE
    }

    // Amount must be within the inclusive limits, or at least 1 when there are none; the date must
    // also pass isValidDate.
    override fun isCorrectScheduleParams(amount: BigDecimal, date: Calendar?, limits: AutoPaymentLimitSchedule?): Boolean {
        var amountIsCorrect =
            limits?.let {
                amount >= it.amount.min &&
                        amount <= it.amount.max
            } ?: (amount >= BigDecimal.ONE)

        return amountIsCorrect && isValidDate(date)
    }

    // An OTP_CONFIRM status is kept so a pending confirmation survives; any other status is
    // cleared.
    override fun clearAutoPaymentStatus() {
        shareDataRepository
            .getSharedData()
            .getAvailableAutoPayments()
            ?.getAutoPaymentStatus()
            ?.let {
                if (it == AutoPaymentStatusType.OTP_CONFIRM) {
                    return
                }
            }

        shareDataRepository
            .getSharedData()
            .getAvailableAutoPayments()
            ?.setAutoPaymentStatus(null)
    }

    // A recommended amount takes precedence: the entered amount goes to every tab only when no
    // recommendation exists.
    override fun updateAutoPaymentAmount(amount: BigDecimal) {
        shareDataRepository.getSharedData().getParams()?.getAutoPayment()?.recommendation?.amount?.let {
            return
        }

        shareDataRepository
            .getSharedData()
            .getAvailableAutoPayments()
            ?.getAutoPaymentParams()
            ?.forEach { it.value.amount = amount }
    }

    // False when there is no schedule tab, no minimum date or no date given.
    private fun isValidDate(date: Calendar?): Boolean {
        val minDate =
            (shareDataRepository
                .getSharedData()
                .getAvailableAutoPayments()
                ?.getAutoPaymentParams()
                ?.get(AutoPaymentType.SCHEDULE) as AutoPaymentParams.Schedule?
                    )?.autoPaymentDateLimits?.minDate

        if (minDate == null) {
            return false
        }

        if (date == null) {
            return false
        }

        // Strictly later, down to the millisecond, so a date equal to the minimum is rejected.
        return date.time > minDate.time
    }

    // Empty, blank, unparsable or null-parsing input all fall back to one month from now.
    private fun getDate(dateString: String?): Calendar {
        if (dateString.isNullOrEmpty() || dateString.isBlank()) {
            return getInitialDate()
        }

        // 'Z' is matched as a literal character, so the time is read in the device's default time
        // zone; a new instance per call because SimpleDateFormat is not thread-safe.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", DATE_LOCALE)

        return try {
            (sdf.parse(dateString))?.let { Calendar.getInstance().apply { time = it } }
                ?: getInitialDate()
        } catch (_: ParseException) {
            getInitialDate()
        }
    }

    // True exactly when a recommended amount was sent; each tab's params receives it as
    // isAmountChange.
    private fun getIsAmountChange() =
        shareDataRepository.getSharedData().getParams()?.getAutoPayment()?.recommendation?.amount?.amount != null
}
