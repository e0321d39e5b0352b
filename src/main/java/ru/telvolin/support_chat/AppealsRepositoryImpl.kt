package ru.telvolin.support_chat

/**
 * The class declares no members, so every member of AppealRepository must have a default.
 */
internal class AppealsRepositoryImpl(
    private val networkSource: AppealsApiContract,
    private val dispatchersProvider: AppDispatchers,
    private val appealDaoDelegate: AppealLocalDataSource
) : AppealRepository
