/*
 * Describes a rejected login from the web-view authorize flow, with optional referer, headers,
 * state and category.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * deviceId is read from ServiceLocator when the event is constructed, not when it is sent.
 */
class EventLoginError(
    details: String?,
    referer: String? = null,
    headers: String? = null,
    state: String? = null,
    category: SSOLogCategory? = null,
) : SSOCommonEvent(
    eventAction = "rejected",
    eventLabel = "login",
    details = details,
    ssoEventLabel = "error_webview_authorize",
    actionGroup = "non_interactions",
    referer = referer,
    headers = headers,
    state = state,
    deviceId = ServiceLocator.getDeviceInfo().deviceId,
    category = category
)
