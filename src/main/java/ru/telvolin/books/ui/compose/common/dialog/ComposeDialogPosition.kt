/*
 * Lists where a dialog window sits: at the bottom or centered.
 */
package ru.telvolin.books.ui.compose.common.dialog

/**
 * Положение окон
 */
enum class ComposeDialogPosition {
    BOTTOM, CENTER
}
