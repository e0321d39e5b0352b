/*
 * Creates an AppealDetailViewModelFactory on each call, with its appeal detail use case resolved
 * from the defaults registry.
 */
package ru.telvolin.support_chat

internal class SessionStoreFactory : () -> AppealDetailViewModelFactory {

    override fun invoke(): AppealDetailViewModelFactory {
        val resolver = DefaultsHolder.defaults
        return AppealDetailViewModelFactory(
            appealDetailUseCase = resolver.resolve()
        )
    }
}
