/*
 * Describes a rejected seamless login; unlike EventLoginError, its category is always SEAMLESS.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * The parameters put state before headers, the reverse of EventLoginError, so positional calls
 * must follow this order.
 */
class EventSeamlessLoginError(
    details: String?,
    referer: String? = null,
    state: String? = null,
    headers: String? = null,
) : SSOCommonEvent(
    eventAction = "rejected",
    eventLabel = "login",
    details = details,
    ssoEventLabel = "error_seamless_authorize",
    actionGroup = "non_interactions",
    referer = referer,
    headers = headers,
    state = state,
    deviceId = ServiceLocator.getDeviceInfo().deviceId,
    category = SSOLogCategory.SEAMLESS
)
