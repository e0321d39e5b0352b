/*
 * Holds two text styles of the same type, one for light and one for dark.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.styles

public data class FragmentEndDialogStyleModelKmm(
    val light: FragmentEndDialogTextStyleKmm,
    val dark: FragmentEndDialogTextStyleKmm,
)
