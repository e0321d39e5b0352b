/*
 * Converts one ImageItem into an operator image entity and inserts it through the operator image
 * DAO inside a Room transaction.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.CoroutineScope

/**
 * Лямбда, выполняющая [AddOperatorImageMessageCallable] для [imageItem] в транзакции Room.
 */
internal class InsertChatRecordLambda(private val database: ChatRepositoryImpl, private val imageItem: ImageItem) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val operatorImageMessageStore = database.operatorImageMessageStore
        val dao = operatorImageMessageStore.dao
        // The conversion runs before CoroutinesRoom.execute, outside the transaction. A failure in
        // toEntity therefore never opens one.
        val entity = operatorImageMessageStore.toEntity(imageItem)
        val daoImpl = dao as OperatorImageMessageDaoImpl
        CoroutinesRoom.execute(daoImpl.db, true, AddOperatorImageMessageCallable(daoImpl, entity))
    }
}
