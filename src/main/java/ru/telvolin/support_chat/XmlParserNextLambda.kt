/*
 * Advances the XML parser by one event and returns null once the end of the document is reached,
 * or Unit otherwise.
 */
package ru.telvolin.support_chat

import android.content.res.XmlResourceParser

internal class XmlParserNextLambda(
    private val self: XmlResourceParser
) : (Unit) -> Unit? {
    override operator fun invoke(it: Unit): Unit? = if (self.next() == XmlResourceParser.END_DOCUMENT) null else Unit
}
