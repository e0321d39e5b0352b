package ru.telvolin.support_chat.data.network.dto

/**
 * How a suggestion is shown: a quick-reply text, a keyboard button or an inline button.
 */
enum class SuggestionTypeDto {
    TEXT,
    BUTTON,
    INLINEBUTTON,
}
