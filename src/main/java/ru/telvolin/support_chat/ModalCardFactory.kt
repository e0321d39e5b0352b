package ru.telvolin.support_chat

/**
 *  Создание instance модальной карточки [ModalCard]
 *
 *  @param title текст заголовка модальной карточки
 *  @param message текст сообщения, основной контент модальной карточки
 *  @param primaryButton (опциональный) название позитивной кнопки
 *  @param secondaryButton (опциональный) название второй кнопки
 *  @param cancelButton (опциональный) название кнопки отмены
 *  @param isPrimaryButtonState флаг состояния кнопки
 *  @param resultKey ключ для передачи результата
 */

internal object ModalCardFactory {
    /**
     * Button labels default to empty strings, never null, so their keys are always present. Only
     * resultKey may be null.
     */
    fun createModalCard(
        title: String,
        message: String,
        primaryButton: String = "",
        secondaryButton: String = "",
        cancelButton: String = "",
        isPrimaryButtonState: Boolean = false,
        resultKey: String? = null
    ): ModalCard {
        // These keys must match the ones ModalCard reads from its arguments.
        return ModalCard().withArguments(
            "ModalCard:title" to title,
            "ModalCard:message" to message,
            "ModalCard:primary_button" to primaryButton,
            "ModalCard:secondary_button" to secondaryButton,
            "ModalCard:cancel_button" to cancelButton,
            "ModalCard:is_primary_button_state" to isPrimaryButtonState,
            "ModalCard:result_key" to resultKey
        )
    }
}
