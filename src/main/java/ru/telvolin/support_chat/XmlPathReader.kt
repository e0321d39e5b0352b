/*
 * Reads the un-namespaced "path" attribute of the parser's current element, ignoring the Unit
 * argument; it returns null when the attribute is absent.
 */
package ru.telvolin.support_chat

import android.content.res.XmlResourceParser

internal class XmlPathReader(private val parser: XmlResourceParser) : (Unit) -> String? {
    override fun invoke(unit: Unit): String? {
        return parser.getAttributeValue(null, "path")
    }
}
