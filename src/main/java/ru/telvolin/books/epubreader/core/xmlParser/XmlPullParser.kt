/*
 * Defines a pull-style XML reader in which callers advance with next, nextTag, nextText or
 * nextToken, each returning an EventType, and then query the name, text, attributes and namespaces
 * at the current position. Namespace declarations are indexed by position, and
 * getNamespaceCount(depth) tells how many are in scope at a depth. The default getNamespace relies
 * on that count, and skipSubTree builds on require and next.
 */
package ru.telvolin.books.epubreader.core.xmlParser

public interface XmlPullParser {

    public fun getNamespace(prefix: String): String? {
        // Scans from the last in-scope declaration back to the first, so an inner redeclaration of
        // a prefix wins over an outer one.
        for (i in getNamespaceCount(getDepth()) - 1 downTo 0) {
            if (getNamespacePrefix(i) == prefix) {
                return getNamespaceUri(i)
            }
        }
        // With no matching declaration, only the reserved xml and xmlns prefixes resolve, and
        // every other prefix gives null.
        return if (prefix == "xml") "http://www.w3.org/XML/1998/namespace" else if (prefix == "xmlns") "http://www.w3.org/2000/xmlns/" else null
    }

    public fun getNamespaceUri(pos: Int): String

    public fun getNamespacePrefix(pos: Int): String

    public fun getNamespaceCount(depth: Int): Int

    public fun getAttributeNamespace(index: Int): String?

    public fun getAttributeName(index: Int): String

    public fun getAttributeValue(namespace: String, name: String): String?

    public fun getAttributeCount(): Int

    public fun getAttributeValue(index: Int): String

    public fun getAttributePrefix(index: Int): String

    public fun getAttributeType(index: Int): String

    public fun isAttributeDefault(index: Int): Boolean

    public fun next(): EventType

    public fun require(type: EventType?, namespace: String?, name: String?)

    public fun getNamespace(): String

    public fun getName(): String

    public fun getPrefix(): String

    public fun isWhitespace(): Boolean

    public fun getText(): String

    public fun getLineNumber(): Int

    public fun getColumnNumber(): Int

    public fun getPositionDescription(): String

    public fun getDepth(): Int

    public fun getLastError(): String

    public fun nextTag(): EventType

    public fun nextText(): String

    public fun nextToken(): EventType

    public fun isEmptyElementTag(): Boolean

    public fun skipSubTree() {
        // Must start on a start tag. level counts elements still open, so for <a><b/></a> started
        // at a it runs 2, 1, 0, and the parser stops on the end tag of a.
        require(EventType.START_TAG, null, null)

        var level = 1
        while (level > 0) {
            when (next()) {
                EventType.END_TAG -> level--
                EventType.START_TAG -> level++
                else -> {

                }
            }
        }
    }
    public val eventType: EventType

}
