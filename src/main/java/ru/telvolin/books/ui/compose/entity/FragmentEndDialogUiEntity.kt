/*
 * Bundles the dialog's texts, button groups, optional icon and dismiss callback into one immutable
 * value for the UI.
 */
package ru.telvolin.books.ui.compose.entity

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonUiEntity

data class FragmentEndDialogUiEntity(
    val title: ColoredTextUiEntity,
    val subTitle: ColoredTextUiEntity?,
    val additionalText: ColoredTextUiEntity?,
    val mainButtons: BaseButtonUiEntity,
    val additionalButton: BaseButtonUiEntity?,
    val iconResId: Int? = R.drawable.ui_ic_payment_blue,
    val onDismissRequest: () -> Unit,
)
