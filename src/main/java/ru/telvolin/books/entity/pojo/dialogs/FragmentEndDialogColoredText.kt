/*
 * A piece of dialog text paired with its light and dark styling.
 */
package ru.telvolin.books.entity.pojo.dialogs

data class FragmentEndDialogColoredText(
    val text: String,
    val style: FragmentEndDialogTextStyle
)
