/*
 * Declares one call that returns the app version as a string.
 */
package ru.telvolin.books.config.api

interface ConfigInputApi {
    fun appVersion(): String
}
