/*
 * Pairs what the result screen should do, close or open, with the result message.
 */
package ru.telvolin.paysdk.presentation.result.model

import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage

internal class ResultScreenAction(
    val resultScreenActionType: ResultScreenActionType,
    val resultMessage: MTSPayResultMessage,
)
