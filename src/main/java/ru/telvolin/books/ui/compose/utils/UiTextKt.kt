/*
 * Extension helpers that wrap strings and UiText values, including DelimiterUi entries for
 * UiText.List.
 */
@file:JvmName("UiTextKt")

package ru.telvolin.books.ui.compose.utils

fun UiText.toDelimiter(
    separator: UiText = UiText.DynamicText(""),
): DelimiterUi = DelimiterUi(this, separator)

fun String.toUiText(): UiText.DynamicText = UiText.DynamicText(this)
