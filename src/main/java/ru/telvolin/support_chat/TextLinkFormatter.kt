/*
 * Turns chat message text into formatted TextView content with clickable links. setFormattedHtml
 * rewrites tag aliases into standard HTML and renders it. linkifyAliases links the visible text of
 * each anchor to the URL found in its tag. replaceUrlSpans swaps URLSpans for LinkClickSpans that
 * send clicks to a callback. Formatting and linking errors are logged instead of thrown.
 */
package ru.telvolin.support_chat

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.util.PatternsCompat
import java.util.regex.Pattern
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class TextLinkFormatter(
    private val logger: ChatLogger?
) {

    companion object {
        /**
         * Matches a number with an optional plus, a leading 7 or 8, and an area code starting with
         * 4, 8 or 9 in optional parentheses. Groups of 3, 2 and 2 digits follow, with optional
         * space or hyphen separators, for example +7 (912) 345-67-89.
         */
        val phonePattern: Pattern = Pattern.compile(
            "(\\+)?\\b([7-8])[\\s\\-]?\\(?[489][0-9]{2}\\)?[\\s\\-]?[0-9]{3}[\\s\\-]?[0-9]{2}" +
                    "[\\s\\-]?[0-9]{2}\\b"
        )

        /**
         * Group 1 is the opening tag with a scheme-prefixed href, group 2 is the link text and
         * group 3 is the closing tag.
         */
        val anchorPattern: Pattern =
            Pattern.compile("(<\\s*a href=\"[\\w_]+://[^>]*>)(.*?)(<\\s*\\s*/a>)")

        val urlPattern: Pattern = Pattern.compile("((?:\\b|$|^)[\\w_.:]+://[\\w-.,\\[\\]/?&=#:%]+(?:\\b|$|^))")

        val urlClickHandler = StringCallback { url: String ->
            // Intentionally does nothing
        }

        fun replaceUrlSpans(label: TextView, consumeUrl: StringCallback) {
            val text = label.text
            val spanned = SpannableStringBuilder(text)
            val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)

            for (span in spans) {
                spanned.setSpan(
                    LinkClickSpan(span.url, consumeUrl),
                    spanned.getSpanStart(span),
                    spanned.getSpanEnd(span),
                    spanned.getSpanFlags(span)
                )
                // The new span keeps the original start, end and flags, so only the click handling
                // changes.
                spanned.removeSpan(span)
            }

            label.text = spanned
        }
    }

    fun linkifyAliases(label: TextView, text: String) {
        val matcher = anchorPattern.matcher(text)

        while (matcher.find()) {
            val url = matcher.group(1) ?: continue
            val alias = matcher.group(2) ?: continue

            val extractWebUrl = PatternsCompat.WEB_URL.matcher(url)
            val m2 = urlPattern.matcher(url)
            // The scheme pattern is tried first, so non-web schemes are captured too;
            // PatternsCompat.WEB_URL is only a fallback, and an anchor that matches neither is
            // skipped.
            val match = when {
                m2.find() -> m2.group()
                extractWebUrl.find() -> extractWebUrl.group()
                else -> continue
            }

            try {
                // The link text is matched literally; if linking fails, the error is
                // logged and only that anchor is skipped.
                val aliasPattern = Pattern.compile(Pattern.quote(alias))
                // Every occurrence of the alias text in the label is linked, with an
                // HrefTransformFilter built from the extracted URL.
                LinkifyCompat.addLinks(label, aliasPattern, null, null, null, HrefTransformFilter(match))
            } catch (t: Throwable) {
                logger?.e(t, "invalid alias pattern $alias")
            }
        }
    }

    fun setFormattedHtml(label: TextView, text: String) {

        // before applying to fromHtml:
        // - replace aliases to standard HTML tags
        // - replace all LF characters to <br> tag

        val flags = HtmlCompat.FROM_HTML_MODE_LEGACY

        // Alias replacement is case-sensitive; newlines are then turned into <br> because HTML
        // rendering would otherwise collapse them into spaces.
        val replacedTextNewlines = HtmlTagConfig.tagAliases.entries.fold(text) { acc, (key, value) ->
            acc
                .replace("<$key>", "<$value>", false)
                .replace("</$key>", "</$value>", false)

        }.replace("\n", "<br>")

        val spanned = try {
            HtmlCompat.fromHtml(replacedTextNewlines, flags, null, HtmlTagConfig)
        } catch (t: Throwable) {
            logger?.e(t, "Ошибка при попытке форматирования")
            // On failure the original text is shown without the alias or newline rewriting.
            SpannedString(text)
        }

        label.setText(spanned, TextView.BufferType.SPANNABLE)
    }

}
