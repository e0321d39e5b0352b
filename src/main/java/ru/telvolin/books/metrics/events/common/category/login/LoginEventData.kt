/*
 * Bundles the four values that differ between successful and failed logins, so onLogin in
 * LoginEventsDelegate picks one bundle and builds a single event from it.
 */
package ru.telvolin.books.metrics.events.common.category.login

import ru.telvolin.books.metrics.events.common.category.login.constants.LoginEventLabel
import ru.telvolin.books.metrics.events.common.category.login.constants.LoginEventName
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction

internal data class LoginEventData(
    val eventName: LoginEventName,
    val eventAction: CommonEventAction,
    val eventLabel: LoginEventLabel,
    val actionGroup: ActionGroup
)
