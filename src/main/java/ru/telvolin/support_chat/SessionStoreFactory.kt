package ru.telvolin.support_chat

class SessionStoreFactory : () -> AppealDetailViewModelFactory {

    override fun invoke(): AppealDetailViewModelFactory {
        // Each call builds a new factory; only the details use case is injected.
        return AppealDetailViewModelFactory(
            getAppealDetailsUseCase = resolver.resolve()
        )
    }
}
