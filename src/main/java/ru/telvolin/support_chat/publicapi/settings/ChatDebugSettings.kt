/*
 * Immutable settings bundle: five boolean flags that all default to false, plus three optional
 * name strings that default to null.
 */
package ru.telvolin.support_chat.publicapi.settings

data class ChatDebugSettings(
    val isShowLoadHistory: Boolean = false,
    val isHistoryLoadingError: Boolean = false,
    val isUnknownError: Boolean = false,
    val isAppealsLoadingError: Boolean = false,
    val isAppealsEmpty: Boolean = false,
    val systemUserName: String? = null,
    val chatBotName: String? = null,
    val clientName: String? = null
)
