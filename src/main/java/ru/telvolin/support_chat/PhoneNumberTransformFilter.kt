/*
 * Linkify filter that turns each matched phone number into PhoneNumberUtils.normalizeNumber's form
 * for the link target.
 */
package ru.telvolin.support_chat

import android.telephony.PhoneNumberUtils
import android.text.util.Linkify
import java.util.regex.Matcher

internal object PhoneNumberTransformFilter : Linkify.TransformFilter {
    override fun transformUrl(match: Matcher, url: String): String {
        return PhoneNumberUtils.normalizeNumber(url)
    }
}
