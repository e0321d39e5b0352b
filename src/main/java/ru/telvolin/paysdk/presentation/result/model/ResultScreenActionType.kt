/*
 * The two actions a ResultScreenAction can request.
 */
package ru.telvolin.paysdk.presentation.result.model

internal enum class ResultScreenActionType {
    CLOSE,
    OPEN
}
