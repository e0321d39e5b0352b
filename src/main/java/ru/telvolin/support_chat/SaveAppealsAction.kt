/*
 * Persists appeals for the current user. Every row is stamped with the local data source's
 * userKey, and the rows are handed to Room through the appeal DAO.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

/** Maps [Appeal]s to [AppealEntity] rows and inserts them in a Room transaction. */
internal class SaveAppealsAction(
    private val repository: AppealRepository,
    private val appeals: List<Appeal>,
) {
    suspend operator fun invoke() {
        val localDataSource = repository.localDataSource
        // Every row takes the local data source's userKey, which ties the saved appeals to that
        // user.
        val entities = appeals.map { dto ->
            AppealEntity(
                userKey = localDataSource.userKey,
                id = dto.id,
                number = dto.number,
                theme = dto.theme,
                createDate = dto.createDate,
                estimationDate = dto.estimationDate,
                status = dto.status,
                serviceName = dto.serviceName,
                closeDate = dto.closeDate,
                terminationReasonCode = dto.terminationReasonCode
            )
        }
        val dao = localDataSource.appealDao
        // The true argument is Room's inTransaction flag. The call suspends until
        // AppealsInsertCallable has run against the DAO's database.
        CoroutinesRoom.execute(dao.database, true, AppealsInsertCallable(dao, entities))
    }
}
