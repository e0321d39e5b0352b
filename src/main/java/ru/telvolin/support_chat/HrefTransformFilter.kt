/*
 * Linkify transform that ignores the matched text and always returns the stored href URL.
 */
package ru.telvolin.support_chat

import android.text.util.Linkify
import java.util.regex.Matcher

class HrefTransformFilter(private val urlFromHref: String) : Linkify.TransformFilter {
    override fun transformUrl(match: Matcher?, url: String): String {
        return urlFromHref
    }
}
