/*
 * Sealed base for result screen states; CriticalError, PayError and PaySuccess each pass their
 * nullable button list to it.
 */
package ru.telvolin.paysdk.presentation.result.model

internal sealed class ResultScreenConfig(val buttons: List<ButtonType>?)
