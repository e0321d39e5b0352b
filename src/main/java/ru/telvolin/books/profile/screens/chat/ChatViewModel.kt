/*
 * Configures the support chat SDK for the signed-in user and serves as its id token provider. On
 * construction, when InputProfileApi has an ssoGuid, it sets up SupportSdk with that user, this
 * view model as token provider and an analytics listener, and launches the chat if isChat is set.
 * Without an ssoGuid it only navigates back. SDK dependencies are cleared when the view model is
 * cleared.
 */
package ru.telvolin.books.profile.screens.chat

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.profile.di.api.AnalyticProfileApi
import ru.telvolin.books.profile.di.api.InputProfileApi
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler

class ChatViewModel(
    private val isChat: Boolean,
    contextProvider: Provider<Context>,
    clew: ComposeClew,
    private val inputProfileApi: InputProfileApi,
    private val analyticProfileApi: AnalyticProfileApi
) : ViewModel(), ChatIdTokenProvider {

    interface Factory {
        fun create(isChat: Boolean): ChatViewModel
    }

    /**
     * Forwards each chat analytics event to AnalyticProfileApi by name and parameter map; it is
     * inner so it can reach the outer analyticProfileApi.
     */
    private inner class AnalyticListener : SupportMetricaEventHandler {
        override fun onMetricaEvent(event: ChatMetricaEvent) {
            with(event) {
                analyticProfileApi.onChatEvent(name, paramsAsMap())
            }
        }
    }

    init {
        val ssoGuid: String? = inputProfileApi.ssoGuid
        if (ssoGuid != null) {
            // A null from contextProvider makes the !! throw during construction; launchChat is
            // applied to the builder before init(), and only when isChat is true.
            SupportSdk.Setup(contextProvider.get()!!, UserId(ssoGuid), this, ProductType.MTS_STROKI.id)
                .metricaEventHandler(AnalyticListener())
                .apply { if (isChat) launchChat() }
                .init()
        } else {
            // No SDK setup happens here, but the view model is still created and back navigation
            // is requested from inside the constructor.
            clew.back()
        }
    }

    override fun onCleared() {
        // Runs whether or not setup happened in init.
        SupportSdk.clearDependencies()
    }

    /**
     * This blocks the calling thread until the id token arrives, so it must stay off the main
     * thread. An exception from getIdToken becomes a failed Result.
     */
    @WorkerThread
    override fun refreshToken(): Result<String> {
        val result = runBlocking {
            runCatching { inputProfileApi.getIdToken() }
        }
        return result
    }

    /**
     * Only logs; ChatScreen calls it after each recomposition.
     */
    fun onInit() {
        Logger.debug("CHAT", "onInit")
    }
}
