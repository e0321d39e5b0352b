package ru.telvolin.support_chat

public class SuspendConfigFetcher(
    private val source: AppealRepository
) {

    /**
     * Returns whatever the network source's provideState yields, typed as Any.
     */
    public suspend operator fun invoke(): Any = source.networkSource.provideState()
}
