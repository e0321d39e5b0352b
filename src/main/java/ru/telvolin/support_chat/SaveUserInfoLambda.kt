/*
 * Stores an unsupported-message record. It builds an UnsupportedEntity from the local storage guid
 * and the item's id, dialog id and send time, then inserts it through the DAO in a Room
 * transaction.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

internal suspend fun saveUserInfoLambda(repository: ChatRepositoryImpl, userData: UnsupportedItem) {
    val localStorage = repository.localStorage
    val dao = localStorage.dao as UnsupportedDaoImpl
    CoroutinesRoom.execute(
        dao.database,
        true,
        InsertUnsupportedMessageCallable(dao, UnsupportedEntity(localStorage.guid, userData.id, userData.dialogId, userData.sendAt))
    )
}
