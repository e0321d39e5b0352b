package ru.telvolin.support_chat

class SessionProviderLambda(private val dependencyHolder: LazyDependencyHolder) : () -> SessionProvider2 {
    /**
     * Forces the lazy session provider on the first call, not at construction.
     */
    override fun invoke(): SessionProvider2 {
        return dependencyHolder.sessionProviderLazy.value
    }
}
