/*
 * Enumerates the kinds of events a pull parser reports while stepping through an XML document.
 */
package ru.telvolin.books.epubreader.core.xmlParser

public enum class EventType {
    START_DOCUMENT, END_DOCUMENT,
    START_TAG, END_TAG,
    TEXT, CDSECT,
    ENTITY_REF,
    IGNORABLE_WHITESPACE,
    PROCESSING_INSTRUCTION,
    COMMENT,
    DOCDECL,
    XML_DECL
}
