package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * Конверсии
 */
class EventLoginAccountSuccess(details: String?, state: String?, category: SSOLogCategory?) : SSOCommonEvent(
    eventAction = "confirmed",
    eventLabel = "uspeshnyi_besshovnyi_vhod",
    actionGroup = "conversions",
    details = details,
    state = state,
    deviceId = ServiceLocator.getDeviceInfo().deviceId,
    category = category
)
