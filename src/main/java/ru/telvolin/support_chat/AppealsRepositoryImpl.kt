package ru.telvolin.support_chat

/**
 * The network and local sources come from the constructor; the rest are AppealRepository's defaults.
 */
internal class AppealsRepositoryImpl(
    override val networkSource: AppealsApiContract,
    private val dispatchersProvider: AppDispatchers,
    override val localDataSource: AppealLocalDataSource
) : AppealRepository
