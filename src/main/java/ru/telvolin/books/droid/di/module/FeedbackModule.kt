/*
 * Adapts three app sources to the InputFeedbackApi contract: sending feedback goes to
 * FeedbackRepository, notifications go to NotificationRepository, and phone and login queries go
 * to AuthProxy. The anonymous object keeps no state of its own, so results and failures come
 * straight from those sources.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.FeedbackRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.getMsisdn
import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject
import ru.telvolin.books.feedback.di.api.InputFeedbackApi
import ru.telvolin.books.response.Response

internal class FeedbackModule {

    fun provideInputFeedBackApi(
        repository: FeedbackRepository,
        authProxy: AuthProxy,
        notificationRepository: NotificationRepository
    ): InputFeedbackApi = object : InputFeedbackApi {
        override suspend fun sendFeedback(
            comment: String,
            email: String,
            phone: String,
            questionTypeId: FeedbackSubject
        ): Response<Boolean> {
            return repository.sendFeedback(comment, email, phone, questionTypeId)
        }

        override suspend fun sendNotification(notification: Notification) {
            notificationRepository.emitNotification(notification)
        }

        override suspend fun getUserPhone(): String {
            // Yields an empty string rather than null when there is no auth object or when
            // getMsisdn returns null.
            return authProxy.getAuth()?.getMsisdn().orEmpty()
        }

        override suspend fun isUserLogin(): Boolean {
            return authProxy.getAuth().isUserLoggedIn()
        }

        // This method is not suspend: it hands back the flow uncollected, so the caller decides
        // when login changes are observed.
        override fun observeLogin(): Flow<Boolean> {
            return authProxy.observeAuthStatus()
        }

    }
}
