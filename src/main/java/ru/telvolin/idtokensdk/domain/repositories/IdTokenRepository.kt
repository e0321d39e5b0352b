/*
 * Holds the epoch-second time of the last token validation or refresh.
 */
package ru.telvolin.idtokensdk.domain.repositories

interface IdTokenRepository {
    var lastTimeCheck: Long
}
