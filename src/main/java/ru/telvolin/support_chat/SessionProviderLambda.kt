/*
 * Hands out the holder's sessionProviderLazy value as a HistoryRepository on each call.
 */
package ru.telvolin.support_chat

class SessionProviderLambda(private val dependencyHolder: LazyDependencyHolder) : () -> HistoryRepository {
    override fun invoke(): HistoryRepository {
        return dependencyHolder.sessionProviderLazy.value
    }
}
