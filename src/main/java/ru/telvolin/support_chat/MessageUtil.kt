package ru.telvolin.support_chat

import androidx.room.SharedSQLiteStatement

/**
 * The survey DAO's transactions; [SurveyDao] runs each inside one Room transaction.
 */
internal object MessageUtil {
    /** Deletes the surveys of [userKey] with their answer options. */
    @JvmStatic
    suspend fun runInTransaction(dao: SurveyDao, userKey: String) {
        dao.deleteStatement.deleteFor(userKey)
        dao.updateAdapter.deleteFor(userKey)
    }

    /** Replaces the user's survey by [record]: the question row and its answer options. */
    @JvmStatic
    suspend fun runInTransactionFor(dao: SurveyDao, record: MessageRecord) {
        runInTransaction(dao, record.entity.userKey)
        dao.insertionAdapter.insert(record.entity)
        record.answers?.let { dao.clearStatement.insert(it) }
    }
}

/** Runs this one-argument DELETE statement for [userKey]. */
internal fun SharedSQLiteStatement.deleteFor(userKey: String) {
    val statement = acquire()
    try {
        statement.bindString(1, userKey)
        statement.executeUpdateDelete()
    } finally {
        release(statement)
    }
}
