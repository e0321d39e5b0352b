/*
 * Builds the two-part agreement caption as styled text: the first part takes the caller's text in
 * the secondary colour, and the second part is drawn in a link colour. The instance remembers the
 * last text and the last link colour. updateLinkColor can only rebuild the caption after
 * getAgreementText has stored a non-empty text, and later getAgreementText calls keep using the
 * colour it set.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import android.content.Context
import android.text.Spanned
import androidx.annotation.ColorRes
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.span.SpannedStringBuilder

internal class AgreementTextBuilder {

    private var latestLinkColor: Int? = null
    private var latestAgreementText: String? = null

    fun getAgreementText(context: Context, text: String): Spanned {
        val builder = SpannedStringBuilder(context)
        latestAgreementText = text
        builder.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_secondary))
        builder.append(context.getString(R.string.pay_sdk_refill_text_agreement_1, text))
        // latestLinkColor stays null until updateLinkColor succeeds, so the default link colour is
        // used until then.
        builder.setTextColor(
            context.extPaySdkUIKitGetColor(latestLinkColor ?: R.color.pay_sdk_mts_pay_text_primary_link)
        )
        builder.append(" " + context.getString(R.string.pay_sdk_refill_text_agreement_2))
        return builder.build()
    }

    fun updateLinkColor(context: Context, @ColorRes colorResId: Int): Spanned? {
        // With no stored text, or an empty one, this returns null and does not record the colour,
        // so later captions keep the previous colour.
        if (!latestAgreementText.isNullOrEmpty()) {
            val builder = SpannedStringBuilder(context)
            latestLinkColor = colorResId
            builder.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_mts_pay_text_secondary))
            builder.append(context.getString(R.string.pay_sdk_refill_text_agreement_1, latestAgreementText))
            builder.setTextColor(context.extPaySdkUIKitGetColor(colorResId))
            builder.append(" " + context.getString(R.string.pay_sdk_refill_text_agreement_2))
            return builder.build()
        }
        return null
    }
}
