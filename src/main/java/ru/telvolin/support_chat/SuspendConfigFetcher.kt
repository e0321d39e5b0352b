package ru.telvolin.support_chat

internal class SuspendConfigFetcher(
    private val source: AppealRepository
) {

    /**
     * Returns whatever the network source's provideState yields.
     */
    suspend operator fun invoke(): HistoryResult = source.networkSource.provideState()
}
