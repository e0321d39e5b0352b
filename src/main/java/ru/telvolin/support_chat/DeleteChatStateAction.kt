/*
 * Deletes the rows for one message id and the current user from two Room tables: the bot text
 * table first, then the button table. Each delete runs in its own transaction on a shared prepared
 * statement. The two deletes are not atomic together: if the second fails, the first stays
 * committed.
 */
package ru.telvolin.support_chat

import androidx.sqlite.db.SupportSQLiteStatement

internal class DeleteChatStateAction(
    private val storage: ChatRepositoryImpl,
    private val key: BotMessageInfo,
) {
    suspend operator fun invoke() {
        // Удаление записей по id и ключу пользователя, каждое в своей транзакции
        val botTextRepository = storage.botTextRepository
        val botTextDao = botTextRepository.dao as BotTextDaoImpl
        // Room's check that the caller is not inside a suspending transaction; it runs before the
        // blocking begin/end calls.
        botTextDao.db.assertNotSuspendingTransaction()
        val botTextStatement: SupportSQLiteStatement = botTextDao.deleteStatement.acquire()
        // Bind positions must match the delete query's placeholders, with the message id at 1 and
        // the user key at 2.
        botTextStatement.bindString(1, key.id)
        botTextStatement.bindString(2, botTextRepository.userKey)
        try {
            botTextDao.db.beginTransaction()
            try {
                botTextStatement.executeUpdateDelete()
                // If executeUpdateDelete throws, this is skipped and endTransaction rolls the
                // delete back.
                botTextDao.db.setTransactionSuccessful()
            } finally {
                botTextDao.db.endTransaction()
            }
        } finally {
            // The shared statement goes back to its pool even on failure, so later deletes can
            // reuse it.
            botTextDao.deleteStatement.release(botTextStatement)
        }

        // Runs only after the text delete has committed; an exception above skips this.
        val messageInserter = storage.messageInserter
        val buttonDao = messageInserter.dao as ChatStateListenerImpl
        buttonDao.db.assertNotSuspendingTransaction()
        val buttonStatement: SupportSQLiteStatement = buttonDao.deleteStatement.acquire()
        buttonStatement.bindString(1, key.id)
        buttonStatement.bindString(2, messageInserter.userKey)
        try {
            buttonDao.db.beginTransaction()
            try {
                buttonStatement.executeUpdateDelete()
                buttonDao.db.setTransactionSuccessful()
            } finally {
                buttonDao.db.endTransaction()
            }
        } finally {
            buttonDao.deleteStatement.release(buttonStatement)
        }
    }
}
