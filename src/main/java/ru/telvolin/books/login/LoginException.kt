/*
 * Non-fatal exception carrying a message and cause for SSO login errors.
 */
package ru.telvolin.books.login

import ru.telvolin.books.logger.NonFatalException

class LoginException(
    message: String,
    cause: Throwable?
) : NonFatalException(message, cause)
