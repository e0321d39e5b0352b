/*
 * Wraps a free-form label and details as a non-interactive "log" event.
 */
package ru.telvolin.sso.metrica

class CustomLogEvent(event: String, details: String) : SSOCommonEvent(
    eventAction = "log",
    eventLabel = event,
    details = details,
    actionGroup = "non_interactions"
)
