/*
 * Turns a character stream into pull events. nextToken reads one token at a time through peek and
 * take, which keep a one-character lookahead and the line and column. next and nextTag filter
 * those tokens, and nextText reads on top of next. The name, text and attributes of the current
 * token are overwritten on each call. The stack of open tags and the namespace lists persist
 * across calls and follow the nesting. An END_TAG is popped only on the following call, so its
 * name and namespaces stay readable while it is current. Every error goes through fail, which
 * stores lastError and throws XmlPullParserException.
 */
package ru.telvolin.books.epubreader.core.xmlParser

/**
 * A small non-validating pull parser over the characters of an XML document (an epub's content.opf
 * and the like). Namespace prefixes stay part of names ("dc:title"); xmlns attributes are recorded
 * as namespace declarations of their element. Only the five predefined entities and character
 * references are expanded.
 */
public class MiniXmlPullParser(private val source: CharIterator) : XmlPullParser {

    /**
     * Filled by peek and cleared by take. It stays null once the source is exhausted.
     */
    private var peeked: Char? = null
    private var line = 1
    private var column = 0

    /**
     * Once END_DOCUMENT is reached, nextToken keeps returning it without reading.
     */
    private var type = EventType.START_DOCUMENT
    private var tagName = ""
    private var text = ""
    private var emptyElement = false
    /**
     * Set by a self-closing tag, so the next nextToken returns its END_TAG without reading input.
     */
    private var pendingEnd = false
    private var lastError = ""
    /**
     * Parallel lists, where the same index gives an attribute's name and value. Both are cleared
     * at the start of every nextToken, so they hold data only while a START_TAG is current.
     */
    private val attributeNames = mutableListOf<String>()
    private val attributeValues = mutableListOf<String>()
    /**
     * Names of the open elements, innermost last. A self-closing element is pushed too, and it is
     * popped after its END_TAG.
     */
    private val openTags = ArrayDeque<String>()

    /** Namespace declarations (prefix to uri) in document order, and how many were made down to each depth. */
    private val namespacePrefixes = mutableListOf<String>()
    private val namespaceUris = mutableListOf<String>()
    /**
     * namespaceCounts[d] is the number of declarations in scope at depth d. For <a xmlns:x="u"><b>
     * it is [0, 1, 1].
     */
    private val namespaceCounts = mutableListOf(0)

    override val eventType: EventType
        get() = type

    override fun getNamespaceUri(pos: Int): String = namespaceUris[pos]

    override fun getNamespacePrefix(pos: Int): String = namespacePrefixes[pos]

    /**
     * Depths out of range are clamped, so they return the first or last count instead of throwing.
     */
    override fun getNamespaceCount(depth: Int): Int = namespaceCounts[depth.coerceIn(0, namespaceCounts.lastIndex)]

    /**
     * An attribute without a prefix gets null, because the default namespace is not applied to
     * attributes. A prefix is resolved through getNamespace(prefix).
     */
    override fun getAttributeNamespace(index: Int): String? =
        getAttributeName(index).substringBefore(':', "").takeIf { it.isNotEmpty() }?.let { getNamespace(it) }

    override fun getAttributeName(index: Int): String = attributeNames.getOrElse(index) { "" }

    /**
     * Names are matched on the part after the colon, so "id" matches both "id" and "opf:id". With
     * an empty namespace the first such attribute wins, whatever its prefix.
     */
    override fun getAttributeValue(namespace: String, name: String): String? {
        val index = attributeNames.indices.firstOrNull { i ->
            attributeNames[i].substringAfter(':') == name &&
                (namespace.isEmpty() || getAttributeNamespace(i) == namespace)
        }
        return index?.let { attributeValues[it] }
    }

    /**
     * Returns -1 outside a START_TAG.
     */
    override fun getAttributeCount(): Int = if (type == EventType.START_TAG) attributeNames.size else -1

    override fun getAttributeValue(index: Int): String = attributeValues[index]

    override fun getAttributePrefix(index: Int): String = getAttributeName(index).substringBefore(':', "")

    override fun getAttributeType(index: Int): String = "CDATA"

    override fun isAttributeDefault(index: Int): Boolean = false

    override fun next(): EventType {
        // next() reports text, tags and the document's end; comments, declarations and
        // processing instructions are passed over.
        var event = nextToken()
        // IGNORABLE_WHITESPACE arises only for blank text outside every element.
        while (event == EventType.COMMENT || event == EventType.PROCESSING_INSTRUCTION ||
            event == EventType.DOCDECL || event == EventType.XML_DECL || event == EventType.IGNORABLE_WHITESPACE
        ) {
            event = nextToken()
        }
        // A CDATA section is reported as TEXT with its raw content. type changes as well, so
        // isWhitespace and nextText then see TEXT.
        if (event == EventType.CDSECT) {
            type = EventType.TEXT
            event = type
        }
        return event
    }

    /**
     * A null argument is not checked. Any argument that is given must equal the current value, or
     * the call fails.
     */
    override fun require(type: EventType?, namespace: String?, name: String?) {
        if ((type != null && type != this.type) ||
            (namespace != null && namespace != getNamespace()) ||
            (name != null && name != getName())
        ) {
            fail("expected $type $name, found ${this.type} ${getName()}")
        }
    }

    override fun getNamespace(): String = getNamespace(getPrefix()) ?: ""

    override fun getName(): String = tagName

    override fun getPrefix(): String = tagName.substringBefore(':', "")

    /**
     * Also true for an empty text, as at tags.
     */
    override fun isWhitespace(): Boolean = text.isBlank()

    override fun getText(): String = text

    override fun getLineNumber(): Int = line

    override fun getColumnNumber(): Int = column

    override fun getPositionDescription(): String = "$type $tagName @$line:$column"

    override fun getDepth(): Int = openTags.size

    override fun getLastError(): String = lastError

    /**
     * Passes over one whitespace-only text event, then requires a start or end tag.
     */
    override fun nextTag(): EventType {
        var event = next()
        if (event == EventType.TEXT && isWhitespace()) event = next()
        if (event != EventType.START_TAG && event != EventType.END_TAG) fail("expected a tag, found $event")
        return event
    }

    /**
     * Joins consecutive text events and ends on the element's END_TAG. Comments are passed over,
     * so "a<!--x-->b" gives "ab". For <a/>, the pending END_TAG comes next and the result is "".
     */
    override fun nextText(): String {
        if (type != EventType.START_TAG) fail("nextText must start at a START_TAG")
        val builder = StringBuilder()
        var event = next()
        while (event == EventType.TEXT || event == EventType.CDSECT) {
            builder.append(text)
            event = next()
        }
        if (event != EventType.END_TAG) fail("text of $tagName holds a nested tag")
        return builder.toString()
    }

    /**
     * The pending pop of the previous END_TAG happens first, before any per-token state is
     * cleared. A synthetic END_TAG for a self-closing tag is returned before any input is read.
     */
    override fun nextToken(): EventType {
        if (type == EventType.END_DOCUMENT) return type
        if (type == EventType.END_TAG) popTag()
        attributeNames.clear()
        attributeValues.clear()
        text = ""
        if (pendingEnd) {
            pendingEnd = false
            emptyElement = false
            type = EventType.END_TAG
            return type
        }
        emptyElement = false
        // When the input ends, END_DOCUMENT is returned even if tags are still open.
        val c = peek() ?: return end()
        type = if (c == '<') readMarkup() else readText()
        return type
    }

    override fun isEmptyElementTag(): Boolean = emptyElement

    private fun end(): EventType {
        tagName = ""
        type = EventType.END_DOCUMENT
        return type
    }

    /**
     * Removes this depth's count, then cuts the declaration lists back to the parent's count. With
     * counts [0, 1, 3], closing the inner element keeps 1 declaration.
     */
    private fun popTag() {
        openTags.removeLastOrNull()
        namespaceCounts.removeAt(namespaceCounts.lastIndex)
        val keep = namespaceCounts.last()
        while (namespacePrefixes.size > keep) {
            namespacePrefixes.removeAt(namespacePrefixes.lastIndex)
            namespaceUris.removeAt(namespaceUris.lastIndex)
        }
    }

    /**
     * Reads up to the next '<' or the end of input, expanding entities. Blank text inside an
     * element stays TEXT.
     */
    private fun readText(): EventType {
        val builder = StringBuilder()
        while (true) {
            val c = peek() ?: break
            if (c == '<') break
            take()
            if (c == '&') builder.append(readEntity()) else builder.append(c)
        }
        text = builder.toString()
        tagName = ""
        return if (openTags.isEmpty() && text.isBlank()) EventType.IGNORABLE_WHITESPACE else EventType.TEXT
    }

    private fun readMarkup(): EventType {
        // Consumes the '<' and then chooses the kind of markup by the character that follows.
        take()
        return when (peek()) {
            '/' -> {
                take()
                tagName = readName()
                skipUntil(">")
                // Anything between the closing name and '>' is passed over. The name must equal
                // the innermost open tag.
                if (openTags.lastOrNull() != tagName) fail("</$tagName> does not close <${openTags.lastOrNull()}>")
                EventType.END_TAG
            }
            '?' -> {
                take()
                text = skipUntil("?>")
                tagName = ""
                // "xml" alone, or followed by a space, is the declaration. A target such as
                // "xml-stylesheet" is a processing instruction.
                if (text.startsWith("xml ") || text == "xml") EventType.XML_DECL else EventType.PROCESSING_INSTRUCTION
            }
            '!' -> {
                take()
                tagName = ""
                when {
                    // The text of comments and CDATA is kept as written, with no entity expansion.
                    consume("--") -> {
                        text = skipUntil("-->")
                        EventType.COMMENT
                    }
                    consume("[CDATA[") -> {
                        text = skipUntil("]]>")
                        EventType.CDSECT
                    }
                    else -> {
                        text = skipUntil(">")
                        EventType.DOCDECL
                    }
                }
            }
            else -> readStartTag()
        }
    }

    /**
     * Reads the name, then attributes until '>' or '/'. After '/', everything up to '>' is
     * skipped, and the END_TAG is deferred through pendingEnd.
     */
    private fun readStartTag(): EventType {
        tagName = readName()
        if (tagName.isEmpty()) fail("a tag without a name")
        while (true) {
            skipSpace()
            when (peek()) {
                null -> fail("the document ends inside <$tagName>")
                '/' -> {
                    take()
                    skipUntil(">")
                    emptyElement = true
                    pendingEnd = true
                    break
                }
                '>' -> {
                    take()
                    break
                }
                else -> readAttribute()
            }
        }
        openTags.addLast(tagName)
        // The new depth's count starts at the parent's total and is raised once this tag's xmlns
        // attributes are added. For <package xmlns="u" xmlns:dc="d"> the added prefixes are "" and
        // "dc".
        namespaceCounts.add(namespacePrefixes.size)
        attributeNames.forEachIndexed { i, name ->
            if (name == "xmlns" || name.startsWith("xmlns:")) {
                namespacePrefixes.add(name.substringAfter(':', ""))
                namespaceUris.add(attributeValues[i])
            }
        }
        namespaceCounts[namespaceCounts.lastIndex] = namespacePrefixes.size
        return EventType.START_TAG
    }

    /**
     * An attribute without '=' gets the value "". A value may use either quote and ends at the
     * same quote, with entities expanded.
     */
    private fun readAttribute() {
        val name = readName()
        if (name.isEmpty()) fail("unexpected '${peek()}' in <$tagName>")
        skipSpace()
        var value = ""
        if (peek() == '=') {
            take()
            skipSpace()
            // take returns null at the end of input, so that case also fails here as an unquoted
            // value.
            val quote = take()
            if (quote != '"' && quote != '\'') fail("attribute $name is not quoted")
            val builder = StringBuilder()
            while (true) {
                val c = take() ?: fail("the document ends inside attribute $name")
                if (c == quote) break
                if (c == '&') builder.append(readEntity()) else builder.append(c)
            }
            value = builder.toString()
        }
        attributeNames.add(name)
        attributeValues.add(value)
    }

    /**
     * Called after the '&' has been taken. If no ';' follows, "&" plus the name is returned and
     * the stopping character is left unread. Unknown names are kept as written, with the ';'.
     * "&#65;" and "&#x41;" both give "A". A number that fails to parse is kept literally.
     */
    private fun readEntity(): String {
        val builder = StringBuilder()
        var closed = false
        while (true) {
            val c = peek() ?: break
            if (c == ';') {
                take()
                closed = true
                break
            }
            if (!c.isLetterOrDigit() && c != '#' && c != '-' && c != '.' && c != '_' && c != ':') break
            builder.append(c)
            take()
        }
        val name = builder.toString()
        if (!closed) return "&$name"
        return when {
            name == "lt" -> "<"
            name == "gt" -> ">"
            name == "amp" -> "&"
            name == "quot" -> "\""
            name == "apos" -> "'"
            name.startsWith("#x") -> name.drop(2).toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: "&$name;"
            name.startsWith("#") -> name.drop(1).toIntOrNull()?.let { String(Character.toChars(it)) } ?: "&$name;"
            else -> "&$name;"
        }
    }

    /**
     * Stops at whitespace, '>', '/', '=', '<' or the end of input. The result may be empty, and
     * callers check for that.
     */
    private fun readName(): String {
        val builder = StringBuilder()
        while (true) {
            val c = peek() ?: break
            if (c.isWhitespace() || c == '>' || c == '/' || c == '=' || c == '<') break
            builder.append(c)
            take()
        }
        return builder.toString()
    }

    private fun skipSpace() {
        while (peek()?.isWhitespace() == true) take()
    }

    /** Reads up to and past [terminator], returning what came before it. */
    private fun skipUntil(terminator: String): String {
        val builder = StringBuilder()
        // Checks the end of the buffer after each character, so " c -->" read with "-->" gives " c
        // ".
        while (!builder.endsWith(terminator)) {
            builder.append(take() ?: fail("the document ends before '$terminator'"))
        }
        return builder.substring(0, builder.length - terminator.length)
    }

    /**
     * Characters are taken only while they match, so a partial match has already consumed its
     * matching prefix when false is returned.
     */
    private fun consume(expected: String): Boolean {
        for (c in expected) {
            if (peek() != c) return false
            take()
        }
        return true
    }

    private fun peek(): Char? {
        if (peeked == null && source.hasNext()) peeked = source.nextChar()
        return peeked
    }

    private fun take(): Char? {
        val c = peek() ?: return null
        peeked = null
        if (c == '\n') {
            line++
            column = 0
        } else {
            column++
        }
        return c
    }

    /**
     * Returning Nothing lets callers use it in expressions such as take() ?: fail(...).
     */
    private fun fail(message: String): Nothing {
        lastError = message
        throw XmlPullParserException(message, getPositionDescription(), line, column)
    }
}
