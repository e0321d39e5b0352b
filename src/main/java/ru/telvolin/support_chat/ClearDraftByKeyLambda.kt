/*
 * Deletes the draft stored under key for the message store's ownerId. Room runs the deletion as a
 * suspending transaction on the database that backs the DAO.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.CoroutineScope

/**
 * Лямбда, выполняющая [DeleteDraftByKeyCallable] в транзакции Room.
 */
internal class ClearDraftByKeyLambda(private val database: ChatRepositoryImpl, private val key: String) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val messageStore = database.messageStore
        val dao = messageStore.dao
        val ownerId = messageStore.ownerId
        // This cast throws ClassCastException unless the DAO is MessageDaoImpl, which is the type
        // that exposes db.
        val daoImpl = dao as MessageDaoImpl
        // The true argument makes Room wrap the callable in a transaction.
        CoroutinesRoom.execute(daoImpl.db, true, DeleteDraftByKeyCallable(daoImpl, ownerId, key))
    }
}
