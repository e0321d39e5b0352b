/*
 * Builds the domain PaymentInfo from the payment info response, and builds the request for it from
 * an optional SSO token. Top-level fields are either copied or mapped through domain lookup
 * functions, and amounts become BigDecimal. Payment tools and methods are handed to
 * PaymentConverter and payer data to ProfileConverter. The subscription and its promo go through
 * two private helpers in turn. Optional blocks such as subscription, loyalty, loyalty info and
 * promo become null when absent.
 */
package ru.telvolin.paysdkcore.data.converters

import kotlin.text.toIntOrNull
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoRequest
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoSubscriptionPromoResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoSubscriptionResponse
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoAmountInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoLoyalty
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoLoyaltyInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * Holds no state of its own; both collaborators are injected and only called from convertToDomain.
 */
internal class PaymentInfoConverter(
    private val paymentConverter: PaymentConverter,
    private val profileConverter: ProfileConverter,
) {

    /**
     * Converts network model to domain model.
     *
     * @param response - PaymentInfoResponse that must be converted to domain model.
     * @return converted PaymentInfo in domain model.
     */
    fun convertToDomain(response: PaymentInfoResponse): PaymentInfo {
        // amount and amountInfo are converted without null checks, so the response must carry
        // them. Optional parts go through ?.let and end up null. A null paymentTools list becomes
        // an empty mutable list; otherwise each tool is converted in order. A null paymentMethods
        // stays null.
        return PaymentInfo(
            merchantName = response.merchantName,
            serviceName = response.serviceName,
            amount = response.amount.toBigDecimal(),
            scenarioType = PaymentScenarioType.getScenarioType(response.scenarioType),
            conditions = response.conditions,
            amountInfo = with(response.amountInfo) {
                // currentAmount is required and initialAmount is optional, so a reply without an
                // initial amount gets initialAmount = null.
                PaymentInfoAmountInfo(
                    currentAmount = currentAmount.toBigDecimal(),
                    initialAmount = initialAmount?.toBigDecimal(),
                )
            },
            isVerifyPayment = response.isVerifyPayment,
            currency = response.currency,
            subscription = response.subscription?.let { convertSubscriptionToDomain(it) },
            simplePaymentMethods = SimplePaymentMethods(
                paymentTools = response.paymentTools?.map { paymentConverter.convertPaymentToolsToDomain(it) }?.toMutableList()
                    ?: mutableListOf(),
                paymentMethods = response.paymentMethods
                    ?.let { paymentConverter.convertPaymentMethodToDomain(it) },
            ),
            loyalty = response.loyalty?.let {
                // isUserRegistered goes through toBoolean. In the loyalty info, a missing
                // cashbackValue becomes null, while repaymentRatio is converted without a null
                // check.
                PaymentInfoLoyalty(
                    title = it.title,
                    isUserRegistered = it.isUserRegistered.toBoolean(),
                    info = it.info?.let { info ->
                        PaymentInfoLoyaltyInfo(
                            cashbackValue = info.cashbackValue?.toBigDecimal(),
                            repaymentRatio = info.repaymentRatio.toBigDecimal(),
                        )
                    },
                )
            },
            payerData = profileConverter.convertToDomain(response.payerData),
        )
    }

    /**
     * Converts subscription network model to domain model.
     *
     * @param response - PaymentInfoSubscriptionResponse that must be converted to domain model.
     * @return converted PaymentInfoSubscription in domain model.
     */
    @Suppress("MaxLineLength")
    private fun convertSubscriptionToDomain(response: PaymentInfoSubscriptionResponse): PaymentInfoSubscription {
        // trialPeriod uses toIntOrNull, so "7" gives 7 and null or "abc" give null. period uses
        // toInt with no fallback, so it must be present. The promo is converted only when the
        // subscription has one.
        return PaymentInfoSubscription(
            userMnemonic = response.userMnemonic,
            amount = response.amount.toBigDecimal(),
            startDate = response.startDate,
            period = response.period.toInt(),
            periodType = PaymentInfoPeriodType.getPeriodType(response.periodType),
            nextPaymentDate = response.nextPaymentDate,
            merchantMnemonic = response.merchantMnemonic,
            trialPeriod = response.trialPeriod?.toIntOrNull(),
            endDate = response.endDate,
            retryAttemtpsQty = response.retryAttemtpsQty,
            promo = response.promo?.let { convertSubscriptionPromoToDomain(it) },
        )
    }

    /**
     * Converts subscription promo network model to domain model.
     *
     * @param response - PaymentInfoSubscriptionPromoResponse that must be converted to domain model.
     * @return converted PaymentInfoSubscriptionPromo in domain model.
     */
    @Suppress("MaxLineLength")
    private fun convertSubscriptionPromoToDomain(response: PaymentInfoSubscriptionPromoResponse): PaymentInfoSubscriptionPromo {
        // Unlike the subscription's period, the promo's period is optional: null stays null, and
        // any other value goes through toInt.
        return PaymentInfoSubscriptionPromo(
            amount = response.amount.toBigDecimal(),
            durationType = PaymentInfoSubscriptionPromoPeriodType.getPromoPeriodType(response.durationType),
            period = response.period?.toInt(),
            endDate = response.endDate,
        )
    }

    /**
     * Converts domain model to network model.
     *
     * @param ssoTokenId - user token, empty is sent as null.
     * @return request model for network layer.
     */
    fun convertToRequest(ssoTokenId: String?): PaymentInfoRequest {
        // ifEmpty swaps an empty token for null and keeps other values. Null and "" therefore both
        // send no token, while "abc" is sent unchanged.
        return PaymentInfoRequest(ssoTokenId?.ifEmpty { null })
    }
}
