/*
 * Contract for remote logging that wraps a message in the NonFatalException built by the given
 * factory.
 */
package ru.telvolin.books.logger

interface RemoteLogger {
    fun log(message: String, exceptionGroupFactory: (String) -> NonFatalException)
    fun logWhenHaveInternet(message: String, exceptionGroupFactory: (String) -> NonFatalException)
}
