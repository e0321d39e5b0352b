/*
 * Carries a parse failure. The position description is only folded into the message after a
 * newline, and line and column stay -1 unless given.
 */
package ru.telvolin.books.epubreader.core.xmlParser

public class XmlPullParserException(
    message: String,
    positionDescription: String,
    public val lineNumber : Int = -1,
    public val columnNumber : Int = -1
) : RuntimeException("$message\nPosition: $positionDescription")
