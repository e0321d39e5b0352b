/*
 * Wraps one text color string; FragmentEndDialogTextStyle holds one for each theme.
 */
package ru.telvolin.books.entity.pojo.dialogs

data class FragmentEndDialogTextColor(
    val textColor: String
)
