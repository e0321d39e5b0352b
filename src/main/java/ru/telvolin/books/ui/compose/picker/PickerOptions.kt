/*
 * Gives separate element styles for the current element and for elements one, two and three
 * positions from it, plus the current item's box settings.
 */
package ru.telvolin.books.ui.compose.picker

data class PickerOptions(
    val currentElementOptions: PickerElementOptions,
    val firstFromCurrentElementOptions: PickerElementOptions,
    val secondFromCurrentElementOptions: PickerElementOptions,
    val thirdFromCurrentElementOptions: PickerElementOptions,
    val boxInfo: PickerBoxInfo
)
