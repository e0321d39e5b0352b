/*
 * Reader brightness choice: either system-controlled, or a manual value on a 1..255 scale.
 */
package ru.telvolin.books.common.reader.ui.entity

data class BrightnessUiState(
    val isSystemBrightnessEnabled: Boolean,
    val brightness: Float,
)
