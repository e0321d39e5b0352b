/*
 * Describes a button by label, action kind and light/dark style; actionData defaults to null,
 * isLoading to false and onClick to a no-op.
 */
package ru.telvolin.books.ui.compose.entity.buttons

import ru.telvolin.books.ui.compose.utils.UiText

data class BaseButtonUiEntity(
    val text: UiText,
    val action: ButtonActionUiEntity,
    val actionData: BaseButtonActionDataUiEntity? = null,
    val style: BaseButtonStyleUiEntity,
    val isLoading: Boolean = false,
    val onClick: () -> Unit = {},
)
