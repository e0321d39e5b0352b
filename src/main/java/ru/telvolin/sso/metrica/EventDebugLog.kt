package ru.telvolin.sso.metrica

import ru.telvolin.sso.logger.SSOLogCategory

/**
 * Для Метрики
 */
class EventDebugLog(
    eventLabel: String,
    details: String? = null,
    state: String? = null,
    category: SSOLogCategory? = null,
) : SSOCommonEvent(
    eventAction = "debug_log",
    eventLabel = eventLabel,
    details = details,
    state = state,
    category = category,
    actionGroup = "non_interactions",
)
