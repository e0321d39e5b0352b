/*
 * Holds a URI as a plain string, with no parsing or validation.
 */
package ru.telvolin.support_chat

class FileUri(val uri: String)
