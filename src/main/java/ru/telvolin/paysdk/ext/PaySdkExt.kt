/*
 * Extension helpers for the payment screens. They build styled Spanned texts with
 * SpannedStringBuilder or Html.fromHtml, and they turn domain models (payment tools, fiscal data,
 * subscriptions, errors) into display values and resource ids. Others prepare Intents for links
 * and bank apps. None of the helpers keeps state of its own: a Context is taken only to read
 * strings, colors and styles, and sendMetrics goes through MTSPaySdkUI.getInstance(). The
 * card-camera and contact-picker checks treat NoClassDefFoundError as "module absent", so callers
 * can run them even when those libraries are not on the classpath.
 */
package ru.telvolin.paysdk.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

import androidx.annotation.PluralsRes
import androidx.fragment.app.Fragment

import java.math.BigDecimal

import ru.telvolin.cameracardreader.MTSCameraCardReader
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentTextType
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.pay.usecase.isYear
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcontactpicker.PaySdkContactPickerRepository
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromoPeriodType
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromo
import ru.telvolin.paysdkuikit.PaySdkUIKitPaymentToolConfig
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.formatPhone
import ru.telvolin.paysdkuikit.ext.upFirstCharacter
import ru.telvolin.paysdkuikit.span.SpannedStringBuilder

/**
 * Формирование текста в [AutoPaymentFragmentMessage] для Заголовка и Тела.
 */
internal fun Context.createAutoPaymentTitleDescription(
    message: AutoPaymentFragmentMessage
): Spanned {
    // Appearance and color are set before the first append, so every following segment gets the
    // compact P3 style and the primary text color.
    val sb = SpannedStringBuilder(this).apply {
        setAppearance(R.style.PaySdkTextStyle_P3_RegularCompact)
        setTextColor(
            (this@createAutoPaymentTitleDescription).extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_primary
            )
        )
    }

    sb.append(getString(R.string.pay_sdk_auto_payment_title_desc_part_1))
    // Whitespace in the service name and pay details becomes non-breaking, so each value wraps as
    // one unit. The comma and spaces around them separate them from the neighbouring parts.
    sb.append(" ${message.serviceName.changeSpaceToWhiteNBSP()},")
    sb.append(" ${message.payDetails.changeSpaceToWhiteNBSP()} ")
    sb.append(getString(R.string.pay_sdk_auto_payment_title_desc_part_3))
    // A new card shows its display name, or the generic new-card text when that name is null or
    // empty. Every other type shows paymentToolTitle, or nothing after the space when the title is
    // null.
    when (message.paymentTool.cardType) {
        PaymentMethodType.NEW_CARD -> {
            if (message.paymentTool.card?.cardDisplayName.isNullOrEmpty()) {
                sb.append(" ${getString(R.string.pay_sdk_auto_payment_title_desc_new_card)}")
            } else {
                sb.append(" ${message.paymentTool.card?.cardDisplayName?.changeSpaceToWhiteNBSP()}")
            }
        }
        else -> {
            sb.append(" ${message.paymentTool.paymentToolTitle.orEmpty().changeSpaceToWhiteNBSP()}")
        }
    }
    // For type ALL the text ends after the payment tool. The single types reapply the same style
    // and color, then append their own tail.
    if (message.autoPaymentTextType != AutoPaymentTextType.ALL) {
        sb.apply {
            setAppearance(R.style.PaySdkTextStyle_P3_RegularCompact)
            setTextColor(
                (this@createAutoPaymentTitleDescription).extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_primary
                )
            )
        }
        if (message.autoPaymentTextType == AutoPaymentTextType.SINGLE_BALANCE) {
            sb.append(R.string.pay_sdk_auto_payment_title_desc_part_4_single_balance)
        }
        if (message.autoPaymentTextType == AutoPaymentTextType.SINGLE_SCHEDULE) {
            sb.append(" ${getString(R.string.pay_sdk_auto_payment_title_desc_part_4_single_schedule)}")
        }
    }
    return sb.build()
}

internal fun String.changeSpaceToWhiteNBSP(): String {
    return replace("\\s".toRegex(), "\u00A0")
}

internal fun ErrorDomainModel.getErrorMessage(): String {
    // Network connection errors always get a fixed message, whatever errorUserMessage holds. Other
    // types use errorUserMessage, with a generic text when it is empty.
    return when (errorType) {
        ErrorType.ERROR_NETWORK_CONNECTION -> "Ошибка сети"
        else -> {
            errorUserMessage.ifEmpty {
                "Неизвестная ошибка"
            }
        }
    }
}

/**
 * Case is kept per character. The character is uppercased for the toLat lookup, and the result is
 * lowercased again unless the source was uppercase. So "Жук" gives "ZHuk", and characters toLat
 * does not map pass through with their case intact.
 */
internal fun String.cyr2LatCased(): String {
    val res = StringBuilder()
    for (c: Char in this.toCharArray()) {
        var latString = c.uppercaseChar().toLat()
        if (!c.isUpperCase()) {
            latString = latString.lowercase()
        }
        res.append(latString)
    }
    return res.toString()
}

/**
 * Uses the same lookup as cyr2LatCased but lowercases every result, so "Щука" gives "schuka" and a
 * space gives "_".
 */
internal fun String.cyr2Lat(): String {
    val res = StringBuilder()
    for (c in this.toCharArray()) {
        val latString = c.uppercaseChar().toLat().lowercase()
        res.append(latString)
    }
    return res.toString()
}

/**
 * Only uppercase Cyrillic letters and the space are mapped, so callers uppercase first. Ъ and Ь
 * map to an empty string and shorten the output, while multi-letter results lengthen it. Any other
 * character, including lowercase letters and Latin text, is returned as itself.
 */
internal fun Char.toLat(): String = when (this) {
    'А' -> "A"
    'Б' -> "B"
    'В' -> "V"
    'Г' -> "G"
    'Д' -> "D"
    'Е', 'Ё' -> "E"
    'Ж' -> "ZH"
    'З' -> "Z"
    'И', 'Й' -> "I"
    'К' -> "K"
    'Л' -> "L"
    'М' -> "M"
    'Н' -> "N"
    'О' -> "O"
    'П' -> "P"
    'Р' -> "R"
    'С' -> "S"
    'Т' -> "T"
    'У' -> "U"
    'Ф' -> "F"
    'Х' -> "H"
    'Ц' -> "C"
    'Ч' -> "CH"
    'Ш' -> "SH"
    'Щ' -> "SCH"
    'Ъ' -> ""
    'Ы' -> "Y"
    'Ь' -> ""
    'Э' -> "E"
    'Ю' -> "U"
    'Я' -> "YA"
    ' ' -> "_"
    else -> toString()
}

/**
 * Appends only the density suffix resource. By contrast, getImageUrlWithResType and
 * configPaymentToolView add the night-mode path before it.
 */
internal fun Context.buildImageUrl(imageUrl: String) =
    imageUrl + getString(R.string.pay_sdk_mts_pay_density_image_type)

/**
 * Компонент отображающий данные по [PaymentMethodTool].
 */
internal fun Context.configPaymentToolView(
    paymentMethodTool: PaymentMethodTool
): PaySdkUIKitPaymentToolConfig {
    // The subtitle is dropped when it equals the title.
    var subtitle = paymentMethodTool.subTitle.takeIf {
        it != paymentMethodTool.paymentToolTitle
    }
    // A balance amount, when present, is added after the subtitle: "Visa" becomes "Visa, <balance
    // text>". With no subtitle left, the balance text alone is used with its first character
    // uppercased.
    paymentMethodTool.balance?.amount?.let {
        val balanceText = getString(
            R.string.pay_sdk_mts_pay_payment_tool_balance,
            it.extPaySdkToAmountText()
        )
        subtitle = if (!subtitle.isNullOrEmpty()) {
            "$subtitle, $balanceText"
        } else {
            balanceText.upFirstCharacter()
        }
    }

    // A null imageUrl keeps cardImageUrl null. Otherwise the night-mode path and then the density
    // suffix are appended.
    val cardImageUrl = paymentMethodTool.imageUrl?.let {
        it + getString(R.string.pay_sdk_mts_pay_night_mode_path_image) +
                getString(R.string.pay_sdk_mts_pay_density_image_type)
    }
    // SBP ignores the computed subtitle, balance and remote image and shows fixed strings with a
    // local icon. NEW_CARD keeps a fixed title but uses the computed subtitle and image. Other
    // types take their title from the tool itself.
    return when (paymentMethodTool.cardType) {
        PaymentMethodType.SBP -> PaySdkUIKitPaymentToolConfig(
            textTitle = getString(R.string.pay_sdk_mts_pay_spb_title),
            textSubTitle = getString(R.string.pay_sdk_mts_pay_spb_subtitle),
            imageUrl = null,
            imageResId = R.drawable.pay_sdk_mts_pay_ic_sbp_lewis
        )
        PaymentMethodType.NEW_CARD -> PaySdkUIKitPaymentToolConfig(
            textTitle = getString(R.string.pay_sdk_mts_pay_payment_tool_new_card),
            textSubTitle = subtitle,
            imageUrl = cardImageUrl,
            imageResId = R.drawable.pay_sdk_mts_pay_ic_new_card
        )
        else -> PaySdkUIKitPaymentToolConfig(
            textTitle = paymentMethodTool.paymentToolTitle.orEmpty(),
            textSubTitle = subtitle,
            imageUrl = cardImageUrl,
            imageResId = R.drawable.pay_sdk_mts_pay_ic_unknown_credit_card
        )
    }
}

internal fun FiscalData.getFiscalMessage(context: Context): Spanned {
    val sb = SpannedStringBuilder(context).apply {
        setAppearance(R.style.PaySdkTextStyle_P4_RegularCompact)
    }
    // For the PHONE type this value holds the formatted phone. A null or empty phone is passed
    // through unformatted, and any exception thrown while cleaning or formatting yields an empty
    // string. The final ifEmpty turns every empty result into null.
    val email = if (fiscalType == FiscalType.EMAIL) {
        email
    } else if (fiscalType == FiscalType.PHONE) {
        try {
            phone?.takeIf { it.isNotEmpty() }?.let { formatPhone(cleanPhonePrefix(it)) } ?: phone
        } catch (e: Exception) {
            ""
        }
    } else {
        ""
    }?.ifEmpty { null }
    // With no contact, the whole message is the link-colored delivery-options text. With a
    // contact, the prefix comes in primary color, then the address in secondary link color after a
    // space.
    if (email == null) {
        sb.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_primary_link))
        sb.append(context.getString(R.string.pay_sdk_mts_pay_fiscal_delivery_options))
    } else {
        sb.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_primary))
        sb.append(context.getString(R.string.pay_sdk_mts_pay_fiscal_delivery_to))
        sb.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_secondary_link))
        sb.append(" $email")
    }
    return sb.build()
}

internal fun createCommissionDescription(paymentMandatoryInfo: PaymentMandatoryInfo): Spanned {
    val infoText = paymentMandatoryInfo.text
    // The "#reftext" placeholder is replaced by an HTML anchor built from the reference URL and
    // text. Without a reference, the original text is parsed as HTML unchanged.
    return paymentMandatoryInfo.reference?.let {
        infoText.replace(
            oldValue = "#reftext",
            newValue = "<a href='${it.extUrl}'>${it.text}</a>"
        )
    }.let { text ->
        Html.fromHtml(text ?: infoText)
    }
}

/**
 * Applies the same placeholder substitution as createCommissionDescription to the promo title.
 * Without a reference, the title is parsed as HTML as it stands.
 */
internal fun createPromoDescription(promoParams: ParamsAutoPaymentPromo): Spanned {
    var promoDescription = promoParams.title
    promoParams.reference?.let {
        promoDescription = promoParams.title.replace(
            oldValue = "#reftext",
            newValue = "<a href='${promoParams.reference?.extUrl}'>${promoParams.reference?.text}</a>"
        )
    }
    return Html.fromHtml(promoDescription)
}

internal fun TextView.removeUnderlineFromLink() {
    // Copies the current text into a SpannableString so its URLSpans can be read and new spans
    // attached. The copy is assigned back at the end.
    val spanTags = SpannableString(text)
    spanTags.getSpans(0, spanTags.length, URLSpan::class.java).forEach { urlSpan ->
        val offlineSpan = object : URLSpan(urlSpan.url) {
            override fun updateDrawState(ds: TextPaint) {
                // super runs first so the link color is applied, and only then is the underline
                // flag cleared.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val spanStart = spanTags.getSpanStart(urlSpan)
        val spanEnd = spanTags.getSpanEnd(urlSpan)
        // The new span covers exactly the range of the original, with flags 0.
        spanTags.setSpan(offlineSpan, spanStart, spanEnd, 0)
    }
    text = spanTags
}

/**
 * Получение [SubscriptionType] из [PaymentInfo]
 */
internal fun PaymentInfo.getSubscriptionType(): SubscriptionType {
    val amountOriginal = subscription?.amount
    // A trial counts only for a trialPeriod greater than 0. A null subscription or trialPeriod
    // means no trial.
    val hasTrial = subscription?.trialPeriod?.let { it > 0 } ?: false
    // A promo is considered only without a trial, so a subscription with both is classified as
    // TRIAL.
    val hasPromo = subscription?.promo != null && hasTrial.not()

    return when {
        hasTrial -> SubscriptionType.TRIAL
        hasPromo -> {
            // A promo whose duration type is neither QUANT nor DATE, including null, falls back to
            // PLAIN without the discount check.
            when (subscription?.promo?.durationType) {
                PaymentInfoSubscriptionPromoPeriodType.QUANT -> SubscriptionType.PROMO_PERIOD
                PaymentInfoSubscriptionPromoPeriodType.DATE -> SubscriptionType.PROMO_DATE
                else -> SubscriptionType.PLAIN
            }
        }
        // Reached only with neither trial nor promo. Any difference between amount and the
        // subscription amount, such as 99 against 199, gives PLAIN_DISCOUNT.
        amount != amountOriginal -> SubscriptionType.PLAIN_DISCOUNT
        else -> SubscriptionType.PLAIN
    }
}

/**
 * Является ли сканирование карт удаленным модулем
 *
 * @return `true` - если модуль подключен, `false` - если отсутствует
 */
internal fun Context.isScanCardCameraAvailable() =
    try {
        // If the card-reader library is absent at runtime, touching its class throws
        // NoClassDefFoundError, and the camera is reported unavailable. Other errors propagate.
        MTSCameraCardReader.isCameraAvailable(this)
    } catch (e: NoClassDefFoundError) {
        false
    }

/**
 * Доступен ли модуль выбора контактов
 *
 * @return `true` - если модуль подключен, `false` - если отсутствует
 */
internal fun isContactsAvailable() =
    try {
        // Follows the camera check's pattern: a missing contact-picker library is reported as
        // false.
        PaySdkContactPickerRepository.isContactPickerAvailable()
    } catch (e: NoClassDefFoundError) {
        false
    }

/**
 * Intent для обработки URL СБП
 * @param flow - получает [SbpStateFlow.OPEN_APP], если известен банк, иначе [SbpStateFlow.OPEN_DEFAULT]
 *  */
internal fun BankStartAction.getSBPActionIntent(
    flow: (SbpStateFlow.() -> Unit)? = null
) = Intent(Intent.ACTION_VIEW).apply {
    // The original URL is the default target. It is kept when bankInfo is null or its schema is
    // null.
    data = Uri.parse(url)
    bankInfo?.let {
        // For "allBanks" the URL stays unchanged, and a selector from configBrowserIntent lets the
        // system choose among browser-capable apps.
        if (it.schema == "allBanks") {
            addCategory(Intent.CATEGORY_BROWSABLE)
            selector = Intent().configBrowserIntent()
        } else {
            data = Uri.parse(it.schema?.let { schema -> url.replaceFirst("https", schema) } ?: url)
        }
        // OPEN_APP is reported whenever bankInfo exists, "allBanks" included. The let block always
        // yields non-null Unit, so the outer elvis and OPEN_DEFAULT run only when bankInfo is
        // null. When flow is null, return@let just ends the block.
        flow?.invoke(SbpStateFlow.OPEN_APP) ?: return@let
    } ?: flow?.invoke(SbpStateFlow.OPEN_DEFAULT)
}

/**
 * Переопределение по типу ресурсов (Если Ночная тема - то темное изображение)
 *
 * @param imageUrl - обычный URL изображения
 * @return url с постфиксами ночной темы и плотности экрана
 */
internal fun Context.getImageUrlWithResType(
    imageUrl: String?
) = imageUrl?.let { url ->
    url + getString(R.string.pay_sdk_mts_pay_night_mode_path_image) +
            getString(R.string.pay_sdk_mts_pay_density_image_type)
}

/**
 * Настройка Intent для просмотра ссылки в браузере
 */
internal fun Intent.configBrowserIntent() = apply {
    // The "https:" URI has an empty scheme-specific part and carries no address. It only describes
    // an app that can view https links, which is what the selector needs.
    action = Intent.ACTION_VIEW
    data = Uri.fromParts("https", "", null)
    addCategory(Intent.CATEGORY_BROWSABLE)
}

internal fun BigDecimal.cleanFractionalParts() =
    if (remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
        setScale(0)
    } else {
        this
    }

internal fun String.isValidPhone(): Boolean {
    // Only the length is checked: any ten-character string, such as "9161234567", passes.
    return length == 10
}

internal fun PaySdkException.sendMetrics() {
    // Code -1 is pushed as an internal error with the message and stack trace. Any other code is
    // pushed as an external error with the payError code and fatal flag.
    if (code == -1) {
        MTSPaySdkUI.getInstance().metricPushUseCase.pushInternalError(
            message = localizedMessage,
            stackTrace = stackTraceToString()
        )
    } else {
        MTSPaySdkUI.getInstance().metricPushUseCase.pushExternalError(
            errorCode = payError.errorCode,
            isFatal = payError.errorIsFatal
        )
    }
}

/**
 * Открыть ссылку из строки через Intent Action ACTION_VIEW
 *
 * @param uriString - ссылка
 * Игнорирует ошибки обработки ActivityNotFoundException
 */
internal fun Fragment.openLinkFromUriString(
    uriString: String
) {
    try {
        // requireActivity throws IllegalStateException when the fragment is detached. Only
        // ActivityNotFoundException, raised when no app can open the URI, is swallowed.
        requireActivity().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        )
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * Селектор для доступа к ресурсам PaymentInfoSubscription c PROMO
 */
@PluralsRes
internal fun getSubscriptionPeriodPromoPlurals(
    subscription: PaymentInfoSubscription
) = subscription.run {
    // The plural resource is chosen by period type and by whether period exceeds 1. A period of 1
    // or less uses the base variant.
    when (periodType) {
        PaymentInfoPeriodType.DAY -> {
            if (period > 1) {
                R.plurals.plurals_with_promo_period_quant_day_second_more_then_1
            } else {
                R.plurals.plurals_with_promo_period_quant_day_second
            }
        }

        PaymentInfoPeriodType.WEEK -> {
            if (period > 1) {
                R.plurals.plurals_with_promo_period_quant_week_second_more_then_1
            } else {
                R.plurals.plurals_with_promo_period_quant_week_second
            }
        }

        PaymentInfoPeriodType.MONTH -> {
            when {
                // isYear is checked before period > 1. So a month period that isYear accepts gets
                // the "with_date_12" resource instead of the many-months one.
                period.isYear(periodType) -> {
                    R.plurals.plurals_with_promo_period_quant_month_with_date_12
                }

                period > 1 -> {
                    R.plurals.plurals_with_promo_period_quant_month_second_more_then_1
                }

                else -> {
                    R.plurals.plurals_with_promo_period_quant_month_second
                }
            }
        }

        // YEAR, along with any other or null period type, uses the year resources. Only YEAR picks
        // a separate resource for periods above 1.
        PaymentInfoPeriodType.YEAR -> {
            if (period > 1) {
                R.plurals.plurals_with_promo_period_quant_year_with_date_more_than_1
            } else {
                R.plurals.plurals_with_promo_period_quant_year_with_date
            }
        }

        else -> R.plurals.plurals_with_promo_period_quant_year_with_date
    }
}
