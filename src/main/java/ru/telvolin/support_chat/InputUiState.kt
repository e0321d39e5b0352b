/*
 * Holds the current text of the chat input as an immutable value.
 */
package ru.telvolin.support_chat

public data class InputUiState(public val input: String)
