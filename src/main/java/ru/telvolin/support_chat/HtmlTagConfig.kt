package ru.telvolin.support_chat

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * The HTML the chat's messages may carry: [tagAliases] maps tags that HtmlCompat doesn't style to
 * the standard ones it does (TextLinkFormatter replaces them before fromHtml); any other unknown
 * tag is left out and only its text is shown.
 */
object HtmlTagConfig : Html.TagHandler {
    val tagAliases: Map<String, String> = mapOf(
        "strong" to "b",
        "em" to "i",
        "ins" to "u",
        "del" to "strike",
    )

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) = Unit
}
