/*
 * Content of the end-of-fragment dialog. The title and main button are required; the subtitle,
 * extra text and second button may be null.
 */
package ru.telvolin.books.entity.pojo.dialogs

import ru.telvolin.books.entity.pojo.book.buttons.BaseButton

data class FragmentEndDialogModel(
    val title: FragmentEndDialogColoredText,
    val subTitle: FragmentEndDialogColoredText?,
    val additionalText: FragmentEndDialogColoredText?,
    val mainButton: BaseButton,
    val additionalButton: BaseButton?
)
