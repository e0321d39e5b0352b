/*
 * Builds the localized result-screen text for a subscription payment, choosing a template by
 * subscription type. getResultSubscriptionDescription sends TRIAL and PROMO_PERIOD to dedicated
 * builders that nest plural strings, and sends PLAIN, PLAIN_DISCOUNT and PROMO_DATE to one default
 * template. Every builder ends in a string resource that takes toolsName as its last argument.
 */
package ru.telvolin.paysdk.presentation.result.usecase

import android.content.Context
import java.math.BigDecimal
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.getSubscriptionPeriodPromoPlurals
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.pay.usecase.getPlainSubscriptionText
import ru.telvolin.paysdk.presentation.pay.usecase.getSubscriptionText
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText

internal fun Context.getResultSubscriptionDescription(
    subscriptionType: SubscriptionType,
    subscription: PaymentInfoSubscription,
    amount: BigDecimal,
    toolsName: String
): String {
    return when (subscriptionType) {
        SubscriptionType.TRIAL -> {
            getResultTrialDescription(subscription, amount, toolsName)
        }

        SubscriptionType.PROMO_PERIOD -> {
            getResultPromoPeriodDescription(subscription, amount, toolsName)
        }

        SubscriptionType.PLAIN,
        SubscriptionType.PLAIN_DISCOUNT,
        SubscriptionType.PROMO_DATE -> {
            getDefaultResultDescription(subscriptionType, subscription, amount, toolsName)
        }
    }
}

internal fun Context.getResultTrialDescription(
    subscription: PaymentInfoSubscription,
    amount: BigDecimal,
    toolsName: String
): String {
    // A null trial period falls back to 0, so the plural form for zero is chosen and 0 is printed
    // as the count.
    val trialPeriod = subscription.trialPeriod ?: 0
    // The trial length both picks the plural form and fills the first placeholder. The charged
    // amount, the regular subscription amount and the plain subscription text follow it.
    val trialPeriodApplyPlurals = resources.getQuantityString(
        R.plurals.plurals_result_trial,
        trialPeriod,
        trialPeriod,
        extPaySdkGetAmountText(amount),
        extPaySdkGetAmountText(subscription.amount),
        getPlainSubscriptionText(subscription)
    )

    return getString(
        R.string.pay_sdk_result_subscription_details_trial_promo_period,
        trialPeriodApplyPlurals,
        toolsName
    )
}

internal fun Context.getResultPromoPeriodDescription(
    subscription: PaymentInfoSubscription,
    amount: BigDecimal,
    toolsName: String
): String {
    // A null promo is treated as period 0.
    val promoPeriod = subscription.promo?.period ?: 0
    // Periods 0 and 1 use the single-period plural. A period of 3, for example, uses the
    // more-than-one variant.
    val promoPeriodQuant = if (promoPeriod > 1) {
        R.plurals.plurals_result_with_promo_period_quant_more_then_1
    } else {
        R.plurals.plurals_result_with_promo_period_quant
    }

    // The inner plural text for the promo charge becomes an argument of the outer plural.
    // getSubscriptionPeriodPromoPlurals picks that outer plural, and subscription.period serves as
    // both its quantity and its last argument.
    val methodGetQuantityString = resources.getQuantityString(
        getSubscriptionPeriodPromoPlurals(subscription),
        subscription.period,
        resources.getQuantityString(
            promoPeriodQuant,
            promoPeriod,
            promoPeriod,
            extPaySdkGetAmountText(amount)
        ),
        extPaySdkGetAmountText(subscription.amount),
        subscription.period
    )

    return getString(
        R.string.pay_sdk_result_subscription_details_trial_promo_period,
        methodGetQuantityString,
        toolsName
    )
}

internal fun Context.getDefaultResultDescription(
    subscriptionType: SubscriptionType,
    subscription: PaymentInfoSubscription,
    amount: BigDecimal,
    toolsName: String
): String {
    // This template formats the amount with extPaySdkToAmountText, unlike the builders above,
    // which use extPaySdkGetAmountText.
    return getString(
        R.string.pay_sdk_mts_pay_result_subscription_details,
        amount.extPaySdkToAmountText(),
        getSubscriptionText(subscriptionType, subscription),
        toolsName
    )
}
