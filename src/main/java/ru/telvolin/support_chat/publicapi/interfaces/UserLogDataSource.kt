package ru.telvolin.support_chat.publicapi.interfaces

import androidx.annotation.WorkerThread
import ru.telvolin.support_chat.publicapi.UserLog

/**
 * Implementations may block, so callers must stay off the main thread.
 */
interface UserLogDataSource {

    /**
     * Blocking call - must run not in main thread.
     */
    @WorkerThread
    fun get(): UserLog
}
