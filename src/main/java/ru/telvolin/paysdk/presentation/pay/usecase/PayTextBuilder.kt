/*
 * Turns subscription terms into localized period and price phrases, and builds styled amount text.
 * getSubscriptionText dispatches on the subscription type to the plain, promo-period, dated or
 * trial builder. Those builders pick a plural resource by period type and by whether the period
 * exceeds one, and they fill in the amount through extPaySdkGetAmountText and dates through
 * getTextDate. The two Span builders render the current amount large, optionally followed by a
 * smaller struck-through superscript initial amount.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import android.content.Context
import android.text.Spanned
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.getSubscriptionPeriodPromoPlurals
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.span.SpannedStringBuilder

/**
 * The when is exhaustive over SubscriptionType; PLAIN_DISCOUNT and PROMO_DATE share the dated
 * wording.
 */
internal fun Context.getSubscriptionText(subscriptionType: SubscriptionType, subscription: PaymentInfoSubscription): String =
    when (subscriptionType) {
        SubscriptionType.PLAIN -> getPlainSubscriptionText(subscription)
        SubscriptionType.PROMO_PERIOD -> getWithPromoPeriodQuantSubscriptionText(subscription)
        SubscriptionType.PLAIN_DISCOUNT, SubscriptionType.PROMO_DATE -> getWithDateSubscriptionText(subscription)
        SubscriptionType.TRIAL -> getTrialSubscriptionText(subscription)
    }

internal fun Context.getPlainSubscriptionText(subscription: PaymentInfoSubscription): String =
    when (subscription.periodType) {
        // Each period type has separate resources for one and for several periods, and the period
        // is passed as both quantity and format argument. For example, DAY with period 3 uses
        // plurals_day_more_than_1 with quantity 3.
        PaymentInfoPeriodType.DAY -> resources.getQuantityString(
            if (subscription.period > 1) R.plurals.plurals_day_more_than_1 else R.plurals.plurals_day,
            subscription.period,
            subscription.period
        )
        PaymentInfoPeriodType.WEEK -> resources.getQuantityString(
            if (subscription.period > 1) R.plurals.plurals_week_more_than_1 else R.plurals.plurals_week,
            subscription.period,
            subscription.period
        )
        PaymentInfoPeriodType.MONTH -> {
            // A 12-month period gets a fixed string instead of a plural, because isYear is true
            // only for MONTH with 12.
            if (subscription.period.isYear(subscription.periodType)) {
                resources.getString(R.string.pay_sdk_period_month_zero)
            } else {
                resources.getQuantityString(
                    if (subscription.period > 1) R.plurals.plurals_month_more_than_1 else R.plurals.plurals_month,
                    subscription.period,
                    subscription.period
                )
            }
        }
        PaymentInfoPeriodType.YEAR -> resources.getQuantityString(
            if (subscription.period > 1) R.plurals.plurals_year_more_than_1 else R.plurals.plurals_year,
            subscription.period,
            subscription.period
        )
        // UNKNOWN produces an empty string, which the trial text then embeds as its period part.
        PaymentInfoPeriodType.UNKNOWN -> ""
    }

@Suppress("DefaultLocale", "ComplexCondition")
internal fun getTextDate(dateStr: String): String {
    // The input must start in year-month-day form, or parse throws ParseException; parsing and
    // output use the default locale and time zone.
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val date = sdf.parse(dateStr)
    val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy")
    dateFormat.isLenient = false
    return dateFormat.format(date)
}

internal fun Context.getWithPromoPeriodQuantSubscriptionText(subscription: PaymentInfoSubscription): String {
    // A missing promo counts as 0 periods and selects the single-period resource.
    val spromoQuant = subscription.promo?.period ?: 0
    val quant = if (spromoQuant > 1) {
        R.plurals.plurals_pay_with_promo_period_quant_more_then_1
    } else {
        R.plurals.plurals_pay_with_promo_period_quant
    }
    // The outer resource comes from getSubscriptionPeriodPromoPlurals with quantity
    // subscription.period, and receives the promo phrase, the amount and the period as arguments.
    val slot = getSubscriptionPeriodPromoPlurals(subscription)
    return resources.getQuantityString(
        slot,
        subscription.period,
        resources.getQuantityString(quant, spromoQuant, spromoQuant),
        extPaySdkGetAmountText(subscription.amount),
        subscription.period
    )
}

internal fun Context.getTrialSubscriptionText(subscription: PaymentInfoSubscription): String {
    // A null trialPeriod becomes 0; the arguments are the trial count, the amount and the plain
    // period phrase.
    val trialQuant = subscription.trialPeriod ?: 0
    return resources.getQuantityString(
        R.plurals.plurals_pay_trial,
        trialQuant,
        trialQuant,
        extPaySdkGetAmountText(subscription.amount),
        getPlainSubscriptionText(subscription)
    )
}

internal fun Context.getWithDateSubscriptionText(subscription: PaymentInfoSubscription): String {
    // The promo end date takes precedence; the next payment date is used only when there is no
    // promo or it has no end date.
    val endDate = subscription.promo?.endDate ?: subscription.nextPaymentDate
    val slotId = when (subscription.periodType) {
        PaymentInfoPeriodType.DAY -> if (subscription.period > 1) {
            R.plurals.plurals_day_with_date_more_than_1
        } else {
            R.plurals.plurals_day_with_date
        }
        PaymentInfoPeriodType.WEEK -> if (subscription.period > 1) {
            R.plurals.plurals_week_with_date_more_than_1
        } else {
            R.plurals.plurals_week_with_date
        }
        PaymentInfoPeriodType.MONTH -> when {
            subscription.period.isYear(subscription.periodType) -> R.plurals.plurals_month_with_date_12
            subscription.period > 1 -> R.plurals.plurals_month_with_date_more_than_1
            else -> R.plurals.plurals_month_with_date
        }
        PaymentInfoPeriodType.YEAR -> if (subscription.period > 1) {
            R.plurals.plurals_year_with_date_more_than_1
        } else {
            R.plurals.plurals_year_with_date
        }
        PaymentInfoPeriodType.UNKNOWN -> R.plurals.plurals_year_with_date // на всякий случай, если не распознали периодичность
    }
    // The quantity is the period; the arguments are the reformatted date, the amount and the
    // period.
    return resources.getQuantityString(
        slotId,
        subscription.period,
        getTextDate(endDate),
        extPaySdkGetAmountText(subscription.amount),
        subscription.period
    )
}

/**
 * YEAR with period 1 does not count here; only exactly 12 months of type MONTH does.
 */
internal fun Int.isYear(periodType: PaymentInfoPeriodType): Boolean =
    periodType == PaymentInfoPeriodType.MONTH && this == 12

/**
 * Setters and appends alternate, and the H2 primary settings come before the current amount and
 * ruble sign. The style, colour, strikethrough and superscript are switched before the initial
 * amount, so reordering these calls changes which part gets which look.
 */
internal fun Context.getStrikethroughAmount(currentAmount: BigDecimal, initialAmount: BigDecimal): Spanned {
    val builder = SpannedStringBuilder(this)
    builder.setAppearance(R.style.PaySdkTextStyle_H2_Wide)
    builder.setTextColor(this.extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_primary))
    builder.append(extPaySdkGetAmountText(currentAmount))
    builder.append(" " + getString(R.string.pay_sdk_mts_pay_ruble_symbol) + " ")
    builder.setAppearance(R.style.PaySdkTextStyle_H4_Wide)
    builder.setTextColor(this.extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_tertiary))
    builder.setStrikethrough()
    builder.setSup()
    builder.append(extPaySdkGetAmountText(initialAmount))
    builder.append(" " + getString(R.string.pay_sdk_mts_pay_ruble_symbol) + " ")
    return builder.build()
}

/**
 * This matches the first half of getStrikethroughAmount, showing only the current amount with no
 * initial price.
 */
internal fun Context.getSpannedAmount(currentAmount: BigDecimal): Spanned {
    val builder = SpannedStringBuilder(this)
    builder.setAppearance(R.style.PaySdkTextStyle_H2_Wide)
    builder.setTextColor(this.extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_primary))
    builder.append(extPaySdkGetAmountText(currentAmount))
    builder.append(" " + getString(R.string.pay_sdk_mts_pay_ruble_symbol) + " ")
    return builder.build()
}
