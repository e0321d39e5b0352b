/*
 * Host-side operations the feedback module calls: reading login state and phone, sending
 * notifications and submitting feedback.
 */
package ru.telvolin.books.feedback.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject
import ru.telvolin.books.response.Response

interface InputFeedbackApi {

    suspend fun getUserPhone(): String

    suspend fun isUserLogin(): Boolean

    /**
     * Returns a Flow, so callers can react to later login changes, unlike isUserLogin.
     */
    fun observeLogin(): Flow<Boolean>

    suspend fun sendNotification(notification: Notification)

    suspend fun sendFeedback(
        comment: String,
        email: String,
        phone: String,
        questionTypeId: FeedbackSubject,
    ): Response<Boolean>
}
