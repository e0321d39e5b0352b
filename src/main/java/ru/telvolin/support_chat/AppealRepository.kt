package ru.telvolin.support_chat

/**
 * Appeals of the current user: the list comes from [networkSource] and is kept in the chat
 * database through [localDataSource], which also answers an appeal's details.
 */
internal interface AppealRepository : ChatCallbacks {
    val networkSource: AppealsApiContract
    val localDataSource: AppealLocalDataSource

    /** The stored appeal [appealId] of the current user, or null. */
    suspend fun getAppeal(appealId: String): Appeal? = localDataSource.getAppeal(appealId)
}
