/*
 * Exposes a mutable session id that analytics agents can read and update.
 */
package ru.telvolin.books.metrics.agent.common

interface SessionProvider {
    var sessionId: String
}
