package ru.telvolin.support_chat

/**
 * The button of a modal card the client pressed; its name is the result the card's owner receives.
 */
enum class CardButtonStyle {
    PRIMARY,
    SECONDARY,
    CANCEL,
}
