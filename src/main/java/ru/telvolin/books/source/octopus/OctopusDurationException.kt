/*
 * Non-fatal exception that OctopusProvider logs remotely for slow requests.
 */
package ru.telvolin.books.source.octopus

import ru.telvolin.books.logger.NonFatalException

class OctopusDurationException(message: String, cause: Throwable? = null): NonFatalException(message, cause)
