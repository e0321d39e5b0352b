package ru.telvolin.support_chat

/**
 * The buttons DAO's transaction; [FileMessageRepository] runs it inside one Room transaction.
 */
internal object ButtonTransaction {
    /** Replaces the bot buttons of [userKey] by [buttons]. */
    @JvmStatic
    suspend fun run(dao: FileMessageRepository, buttons: List<ButtonEntity>, userKey: String) {
        dao.updateDao.deleteFor(userKey)
        dao.insertDao.insert(buttons)
    }
}
