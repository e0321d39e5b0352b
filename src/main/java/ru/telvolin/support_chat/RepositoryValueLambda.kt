/*
 * Supplies holder.thirdLazy's value cast to IoDispatcherProvider; the cast throws for any other
 * type.
 */
package ru.telvolin.support_chat

class RepositoryValueLambda(private val holder: LazyDependencyHolder) : Function0<IoDispatcherProvider> {
    override fun invoke(): IoDispatcherProvider {
        return holder.thirdLazy.value as IoDispatcherProvider
    }
}
