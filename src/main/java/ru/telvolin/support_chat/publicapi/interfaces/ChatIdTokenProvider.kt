/*
 * Contract for obtaining a fresh id token, reporting failure through Result; annotated for worker
 * threads.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import androidx.annotation.WorkerThread

interface ChatIdTokenProvider {
    @WorkerThread
    fun refreshToken(): Result<String>
}
