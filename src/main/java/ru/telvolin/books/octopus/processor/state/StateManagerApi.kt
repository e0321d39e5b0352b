/*
 * Tells StateController whether a user is logged in before any change is allowed.
 */
package ru.telvolin.books.octopus.processor.state

interface StateManagerApi {
    suspend fun isUserLogin(): Boolean
}
