/*
 * Supplies the server host and the full server URL as separate strings.
 */
package ru.telvolin.books.network

interface NetworkSettings {

    fun getServerHost(): String
    fun getServerUrl(): String

}
