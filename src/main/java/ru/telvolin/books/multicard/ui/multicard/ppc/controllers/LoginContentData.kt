/*
 * Pairs the login prompt text with the analytics event reported when its login button is tapped.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
import ru.telvolin.books.ui.compose.utils.UiText

internal data class LoginContentData(
    val eventContent: MultiCardUiEventContent,
    val text: UiText
)
