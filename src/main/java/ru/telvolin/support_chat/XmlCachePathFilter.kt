package ru.telvolin.support_chat

import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

/**
 * Keeps the parser's events that open a cache-path element of a FileProvider paths resource.
 */
internal class XmlCachePathFilter(private val parser: XmlResourceParser) : (Unit) -> Boolean {
    override fun invoke(unit: Unit): Boolean =
        parser.eventType == XmlPullParser.START_TAG && parser.name == "cache-path"
}
