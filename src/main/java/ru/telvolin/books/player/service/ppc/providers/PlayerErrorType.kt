/*
 * Lists the kinds of player failure: timeout, network connection, download and unknown.
 */
package ru.telvolin.books.player.service.ppc.providers

enum class PlayerErrorType {
    TIMEOUT,
    NETWORK_CONNECTION,
    DOWNLOAD_ERROR,
    UNKNOWN
}
