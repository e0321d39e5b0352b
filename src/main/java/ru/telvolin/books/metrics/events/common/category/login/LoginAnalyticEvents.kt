/*
 * Declares the login-flow analytics hooks that callers fire on taps and login outcomes.
 * LoginEventsDelegate implements them by building and sending one event per call.
 */
package ru.telvolin.books.metrics.events.common.category.login

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.events.AnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace

interface LoginAnalyticEvents : AnalyticEvents {

    fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: LoginTapPlace)

    fun onWelcomeStartReadingClick()

    fun onWelcomeCloseClick()

    fun onFullClickInReader(content: MediaContent)

    fun onLogin(isSuccess: Boolean)
}
