package ru.telvolin.books.entity.pojo.book.buttons

import java.io.Serializable

/**
 * Colours of a server button for the light and the dark theme.
 */
class BaseButtonStyle(
    val light: BaseButtonColor,
    val dark: BaseButtonColor,
) : Serializable
