/*
 * Base for the closed set of analytics events. It builds a hyphen-joined event name from a fixed
 * category, the action and the label, and adds the action, label and category keys to the parent's
 * bundle.
 */
package ru.telvolin.sso.metrica

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * Для Метрики
 */
sealed class SSOCommonEvent(
    val eventAction: String,
    val eventLabel: String,
    val details: String? = null,
    val referer: String? = null,
    val headers: String? = null,
    val ssoEventLabel: String? = null,
    val state: String? = null,
    val deviceId: String? = null,
    val category: SSOLogCategory? = null,
    actionGroup: String,
    userAuth: Int = 1,
) : SSOEvent(userAuth, actionGroup) {

    private val eventCategory: String = "avtorizaciya"

    override val event: String
        get() = createEventName()

    /**
     * Only the text after the first underscore in eventAction is kept: "debug_log" with label "x"
     * gives "avtorizaciya-log-x", while "rejected" stays whole.
     */
    private fun createEventName(): String = listOf(
        eventCategory,
        eventAction.split("_", limit = 2).last(),
        eventLabel
    ).joinToString("-")

    override fun toBundle(): Bundle = super.toBundle().apply {
        putAll(
            bundleOf(
                "eventAction" to eventAction,
                "eventLabel" to eventLabel,
                "eventCategory" to eventCategory,
            )
        )
    }
}
