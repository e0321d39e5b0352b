/*
 * Defines a non-fatal exception that wraps Octopus errors for remote logging.
 */
package ru.telvolin.books.interactors.exceptions

import ru.telvolin.books.logger.NonFatalException

class OctopusException(message: String, cause: Throwable?) : NonFatalException(message, cause)
