/*
 * Serializable button: label, action kind, optional action data (may be null) and style.
 */
package ru.telvolin.books.entity.pojo.book.buttons

import java.io.Serializable

class BaseButton(
    val text: String,
    val action: ButtonAction,
    val actionData: BaseButtonActionData?,
    val style: BaseButtonStyle
) : Serializable
