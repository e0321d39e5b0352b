/*
 * Pairs the text color for the light theme with the one for the dark theme.
 */
package ru.telvolin.books.entity.pojo.dialogs

data class FragmentEndDialogTextStyle(
    val light: FragmentEndDialogTextColor,
    val dark: FragmentEndDialogTextColor
)
