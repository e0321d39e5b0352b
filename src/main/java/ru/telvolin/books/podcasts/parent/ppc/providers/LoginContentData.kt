/*
 * Pairs a title and a description, both UiText, for display.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.ui.compose.utils.UiText

data class LoginContentData(
    val title: UiText,
    val description: UiText,
)
