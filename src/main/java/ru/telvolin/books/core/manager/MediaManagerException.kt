/*
 * Runtime exception pairing a content id with a failure type; the enum name becomes the message.
 */
package ru.telvolin.books.core.manager

open class MediaManagerException(val contentId: Int, val type: MediaManagerExceptionTypes) : RuntimeException(type.name)
