package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

/** Inserts [message] into the command messages of this DAO in a Room transaction; returns its row id. */
internal suspend fun UiStateMarker.insert(message: CommandMessage): Long {
    val dao = this as SurveyDaoProvider
    return CoroutinesRoom.execute(dao.database, true, InsertCallable(dao, message)) as Long
}
