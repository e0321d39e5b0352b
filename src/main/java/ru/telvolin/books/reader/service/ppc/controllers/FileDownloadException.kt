/*
 * Wraps a file download failure message and optional cause as NonFatalException.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.logger.NonFatalException

internal class FileDownloadException(message: String, cause: Throwable? = null) : NonFatalException(message, cause)
