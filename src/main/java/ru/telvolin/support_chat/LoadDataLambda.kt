/*
 * A suspending call that returns the session token from the repository's session provider; the
 * token may be null.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

internal class LoadDataLambda(
    private val self: SessionRepository
) : suspend (CoroutineScope) -> SessionToken? {
    override suspend operator fun invoke(scope: CoroutineScope): SessionToken? {
        return self.sessionProvider.getSession()
    }
}
