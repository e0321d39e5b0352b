/*
 * Builds the outgoing params request and maps the params response into the domain Params model.
 * convertToData only wraps its three arguments. convertToDomain descends through the optional
 * autoPayment block, converting string flags to booleans and rebuilding the promo references, the
 * balance and schedule limits, a per-key map of payment-tool promos and the recommendation values.
 * Every limit range passes through createMinMaxAmount, which turns its text bounds into
 * BigDecimal. Null blocks stay null at their own level, but any limit range that is present must
 * hold parseable numbers.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal
import ru.telvolin.paysdkcore.data.model.simple.params.request.ParamsRequest
import ru.telvolin.paysdkcore.data.model.simple.params.response.ParamsResponse
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimit
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitBalance
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitMinMax
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitSchedule
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentRecommendation
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentRecommendationAmount
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentRecommendationDate
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPayment
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromo
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromoReference

internal class ParamsConverter {

    /**
     * The params map is passed on as given, including null, with no filtering of its entries.
     */
    fun convertToData(id: String, amount: String, params: Map<String, String>?): ParamsRequest =
        ParamsRequest(
            id = id,
            amount = amount,
            params = params
        )

    /**
     * A response without autoPayment gives a Params whose autoPayment is null.
     */
    fun convertToDomain(response: ParamsResponse): Params =
        Params(
            autoPayment = response.autoPayment?.let {
                // The flags use String.toBoolean, so only "true" in any letter case becomes true,
                // and other text such as "1" or "yes" becomes false. Only isEnableCommission can
                // stay null. Payment-tool promos are rebuilt entry by entry and collected with
                // toMap, which keeps each key and the source iteration order. The recommended
                // amount is converted to BigDecimal, while the recommended date value is copied
                // unchanged.
                ParamsAutoPayment(
                    isEnableCommission = it.isEnableCommission?.toBoolean(),
                    balanceAvailable = it.balanceAvailable.toBoolean(),
                    scheduleAvailable = it.scheduleAvailable.toBoolean(),
                    promo = it.promo?.let { promo ->
                        ParamsAutoPaymentPromo(
                            title = promo.title,
                            reference = promo.reference?.let { ref ->
                                ParamsAutoPaymentPromoReference(
                                    text = ref.text,
                                    extUrl = ref.extUrl
                                )
                            }
                        )
                    },
                    limit = it.limit?.let { limit ->
                        AutoPaymentLimit(
                            balance = limit.balance?.let { balance ->
                                AutoPaymentLimitBalance(
                                    amount = createMinMaxAmount(min = balance.amount.min, max = balance.amount.max),
                                    balanceThreshold = createMinMaxAmount(
                                        min = balance.balanceThreshold.min,
                                        max = balance.balanceThreshold.max
                                    ),
                                    monthlyPaymentsLimit = createMinMaxAmount(
                                        min = balance.monthlyPaymentsLimit.min,
                                        max = balance.monthlyPaymentsLimit.max
                                    )
                                )
                            },
                            schedule = limit.schedule?.let { schedule ->
                                AutoPaymentLimitSchedule(
                                    amount = createMinMaxAmount(min = schedule.amount.min, max = schedule.amount.max)
                                )
                            }
                        )
                    },
                    paymentToolPromo = it.paymentToolPromo?.map { paymentToolPromo ->
                        paymentToolPromo.key to ParamsAutoPaymentPromo(
                            title = paymentToolPromo.value.title,
                            reference = paymentToolPromo.value.reference?.let { ref ->
                                ParamsAutoPaymentPromoReference(
                                    text = ref.text,
                                    extUrl = ref.extUrl
                                )
                            }
                        )
                    }?.toMap(),
                    recommendation = it.recommendation?.let { recommendation ->
                        AutoPaymentRecommendation(
                            checkboxIsSelected = recommendation.checkboxIsSelected,
                            amount = recommendation.amount?.let { amount ->
                                AutoPaymentRecommendationAmount(
                                    amount = BigDecimal(amount.value),
                                    hint = amount.hint
                                )
                            },
                            date = recommendation.date?.let { date ->
                                AutoPaymentRecommendationDate(
                                    date = date.value,
                                    hint = date.hint
                                )
                            }
                        )
                    }
                )
            }
        )

    /**
     * Both bounds are parsed with BigDecimal(String), which keeps the written scale: "100.50"
     * becomes 100.50 with scale 2. Text that is not a decimal number, such as "10 rub", throws
     * NumberFormatException and aborts the whole convertToDomain call.
     */
    private fun createMinMaxAmount(min: String, max: String): AutoPaymentLimitMinMax =
        AutoPaymentLimitMinMax(
            min = BigDecimal(min),
            max = BigDecimal(max)
        )
}
